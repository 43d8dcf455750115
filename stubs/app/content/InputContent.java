// Stand-in for AndroidX InputContentInfoCompat's implementation interface.
package app.content;

import android.content.ClipDescription;
import android.net.Uri;

public interface InputContent {
    void requestPermission();

    Object unwrap();

    ClipDescription getDescription();

    Uri getContentUri();

    Uri getLinkUri();
}
