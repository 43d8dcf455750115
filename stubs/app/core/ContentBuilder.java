package app.core;

import android.net.Uri;
import android.os.Bundle;

/**
 * Stand-in for AndroidX ContentInfoCompat.BuilderCompat.
 */
public interface ContentBuilder {
    void setLinkUri(Uri linkUri);

    void setExtras(Bundle extras);

    Object build();
}
