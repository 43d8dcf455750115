// Stand-in for AppCompat's EditText that receives content from the keyboard.
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class ContentEditText extends EditText {
    public ContentEditText(Context context) {
        super(context);
    }

    public ContentEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
