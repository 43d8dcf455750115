/*
 * Reads the night setting once when each screen is created and keeps it in two flags; subclasses
 * can read context, darkMode and darkWebView after super.onCreate.
 */
package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of every screen. Its screens, fragments and listeners pass it around as their Context
 * through the field {@link #context}.
 */
public class BaseActivity extends AppCompatActivity {
    public final BaseActivity context = this;

    /**
     * Whether the screen shows in the night theme (system bars and pages follow it).
     */
    public boolean darkMode;
    /**
     * Whether web pages are drawn dark; they follow the night theme.
     */
    public boolean darkWebView;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a masked uiMode equal to UI_MODE_NIGHT_YES gives true. The flags are set only here,
        // so they reflect the configuration at creation.
        darkMode = (getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK)
                == android.content.res.Configuration.UI_MODE_NIGHT_YES;
        darkWebView = darkMode;
    }
}
