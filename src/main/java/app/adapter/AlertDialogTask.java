/*
 * When run, builds and shows an AlertDialog from the stored title, message, cancelable flag and
 * three button labels. Every button click goes to one DialogButtonListener that wraps the given
 * callback. A button is added only when its label is non-empty. After the dialog is shown, a
 * positive or negative button whose label is in a fixed set gets the adapter_destructive color.
 */
package app.adapter;

import com.elderex.search.R;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public final class AlertDialogTask
        implements Runnable {
    public final Context context;
    public final String title;
    public final String message;
    public final boolean cancelable;
    public final DialogCallback callback;
    public final String positiveText;
    public final String neutralText;
    public final String negativeText;

    public AlertDialogTask(Context context, DialogCallback callback, String title, String message, String positiveText, String neutralText, String negativeText, boolean cancelable) {
        this.context = context;
        this.title = title;
        this.message = message;
        this.cancelable = cancelable;
        this.callback = callback;
        this.positiveText = positiveText;
        this.neutralText = neutralText;
        this.negativeText = negativeText;
    }

    @Override
    public final void run() {
        Context context = this.context;
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context).setTitle((CharSequence)this.title).setMessage((CharSequence)this.message).setCancelable(this.cancelable);
        // One listener serves all three buttons and tells them apart by the button code the dialog
        // passes to onClick.
        DialogButtonListener dialogButtonListener = new DialogButtonListener(this.callback);
        String positiveText = this.positiveText;
        // The positive label is checked for null and for empty, so either of those leaves out the
        // positive button.
        if (positiveText != null && !positiveText.isEmpty()) {
            builder.setPositiveButton((CharSequence)positiveText, (DialogInterface.OnClickListener)dialogButtonListener);
        }
        String neutralText = this.neutralText;
        // Neutral and negative labels are only checked for emptiness, so callers must pass a
        // non-null string and use "" to leave the button out.
        if (!neutralText.isEmpty()) {
            builder.setNeutralButton((CharSequence)neutralText, (DialogInterface.OnClickListener)dialogButtonListener);
        }
        String negativeText = this.negativeText;
        if (!negativeText.isEmpty()) {
            builder.setNegativeButton((CharSequence)negativeText, (DialogInterface.OnClickListener)dialogButtonListener);
        }
        // getButton returns the buttons only once the dialog has been shown, so the recoloring
        // below must come after show().
        AlertDialog dialog = builder.create();
        dialog.show();
        // Buttons for destructive actions get a highlighted text color
        if (positiveText != null && (positiveText.equals("\u5220\u9664") || positiveText.equals("\u5df2\u8bfb") || positiveText.equals("\u89e3\u6563") || positiveText.equals("\u6ce8\u9500") || positiveText.equals("\u9000\u51fa") || positiveText.equals("\u64a4\u56de") || positiveText.equals("\u53d6\u6d88\u5173\u6ce8") || positiveText.equals("\u6e05\u7a7a"))) {
            // -1 is DialogInterface.BUTTON_POSITIVE.
            dialog.getButton(-1).setTextColor(context.getResources().getColor(R.color.adapter_destructive));
        }
        // The same label set is matched here, so a listed label is recolored in either position,
        // while the neutral button keeps its default color.
        if (negativeText.equals("\u5220\u9664") || negativeText.equals("\u5df2\u8bfb") || negativeText.equals("\u89e3\u6563") || negativeText.equals("\u6ce8\u9500") || negativeText.equals("\u9000\u51fa") || negativeText.equals("\u64a4\u56de") || negativeText.equals("\u53d6\u6d88\u5173\u6ce8") || negativeText.equals("\u6e05\u7a7a")) {
            // -2 is DialogInterface.BUTTON_NEGATIVE.
            dialog.getButton(-2).setTextColor(context.getResources().getColor(R.color.adapter_destructive));
        }
    }
}
