// Stand-in for androidx.appcompat.app.AppCompatActivity (AndroidX AppCompat): a FragmentActivity
// (the app's theme is a platform one, so nothing more is needed to show a window).
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

/**
 * No theme check here, unlike AppCompat, which throws unless the theme descends from
 * Theme.AppCompat.
 */
public class AppCompatActivity extends FragmentActivity {
    public AppCompatActivity() {
    }
}
