/*
 * A dialog button listener that does nothing; UpdateDialogRunnable puts the real handling on the
 * button views after showing the dialog.
 */
package app.main;

import android.content.DialogInterface;

import com.elderex.search.MainActivity;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int tab = MainActivity.defaultTab;
    }
}
