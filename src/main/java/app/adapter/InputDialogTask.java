/*
 * When run, shows a dialog whose vertical layout holds an EditText preset with the given hint and
 * text, plus a small caption below it when the message is non-empty. A positive button with a
 * fixed label sends the typed text to the InputCallback through InputConfirmListener. A negative
 * button with a fixed label only closes the dialog. InputShowListener gives the field focus once
 * the dialog appears.
 */
package app.adapter;

import com.elderex.search.R;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.color.MaterialColors;

public final class InputDialogTask
        implements Runnable {
    public final Context context;
    public final String title;
    public final String hint;
    public final String text;
    public final String message;
    public final InputCallback callback;

    public InputDialogTask(Context context, String title, String hint, String text, String message, InputCallback callback) {
        this.context = context;
        this.title = title;
        this.hint = hint;
        this.text = text;
        this.message = message;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Context context = this.context;
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setTitle((CharSequence)this.title);
        LinearLayout linearLayout = new LinearLayout(context);
        // 1 is LinearLayout.VERTICAL; the padding values are raw pixels, not dp.
        linearLayout.setOrientation(1);
        linearLayout.setPadding(64, 32, 64, 32);
        EditText editText = new EditText(context);
        editText.setHint((CharSequence)this.hint);
        String text = this.text;
        editText.setText((CharSequence)text);
        linearLayout.addView((View)editText);
        String message = this.message;
        // message must be non-null; pass "" to leave out the caption.
        if (!message.isEmpty()) {
            TextView textView = new TextView(context);
            textView.setText((CharSequence)message);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The top margin is 1 dp converted to
            // pixels (unit 1 is COMPLEX_UNIT_DIP), so at a display density of 3.0 it becomes 3 px.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
            layoutParams.topMargin = (int)TypedValue.applyDimension((int)1, (float)1.0f, (DisplayMetrics)context.getResources().getDisplayMetrics());
            // Unit 2 is COMPLEX_UNIT_SP, giving 12 sp text. The color comes from the theme
            // attribute, with -1 (opaque white) as the fallback when the attribute is not set.
            textView.setTextSize(2, 12.0f);
            textView.setTextColor(MaterialColors.getColor(context, R.attr.inputMessageTextColor, -1));
            textView.setLayoutParams((ViewGroup.LayoutParams)layoutParams);
            linearLayout.addView((View)textView);
        }
        builder.setView((View)linearLayout);
        InputConfirmListener inputConfirmListener = new InputConfirmListener(editText, this.callback);
        builder.setPositiveButton((CharSequence)"\u786e\u5b9a", (DialogInterface.OnClickListener)inputConfirmListener);
        // Places the cursor after the preset text, for example at index 5 for a five-character
        // text, so typing continues at the end.
        if (!text.isEmpty()) {
            editText.setSelection(text.length());
        }
        // A null listener means this button only dismisses the dialog.
        builder.setNegativeButton((CharSequence)"\u53d6\u6d88", null);
        AlertDialog dialog = builder.create();
        InputShowListener inputShowListener = new InputShowListener(editText, context);
        dialog.setOnShowListener((DialogInterface.OnShowListener)inputShowListener);
        dialog.show();
    }
}
