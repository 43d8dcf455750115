// Stand-in for AndroidX InputContentInfoCompat's base implementation (below API 25): holds the
// content URI, its description and the link URI.
package compat;

import android.content.ClipDescription;
import android.net.Uri;

import app.content.InputContent;

public final class ContentInfoHolder implements InputContent {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public ContentInfoHolder(Uri contentUri, ClipDescription description, Uri linkUri, int flags) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }

    @Override
    public void requestPermission() {
    }

    @Override
    public Object unwrap() {
        return null;
    }

    @Override
    public ClipDescription getDescription() {
        return description;
    }

    @Override
    public Uri getContentUri() {
        return contentUri;
    }

    @Override
    public Uri getLinkUri() {
        return linkUri;
    }
}
