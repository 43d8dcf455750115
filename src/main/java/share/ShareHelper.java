/*
 * Opens the system share chooser for plain text.
 */
package share;

import android.content.Context;
import android.content.Intent;

/**
 * Shares a text through the system chooser.
 */
public class ShareHelper {
    public static void shareText(Context context, String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // createChooser makes the system show the chooser with the given title rather than going
        // straight to one app.
        context.startActivity(Intent.createChooser(intent, title));
    }
}
