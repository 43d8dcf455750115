// Stand-in for AndroidX ViewCompat.getBackgroundTintList.
package viewcompat;

import android.content.res.ColorStateList;
import android.view.View;

public final class BackgroundTintHelper {
    private BackgroundTintHelper() {
    }

    public static ColorStateList getBackgroundTintList(View view) {
        // Calls the platform method directly, unlike ViewCompat, which below API 21 reads the tint
        // through TintableBackgroundView instead.
        return view.getBackgroundTintList();
    }
}
