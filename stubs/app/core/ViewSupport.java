// Stand-in for AndroidX ViewCompat.performReceiveContent: hands the content to the view and
// returns what it did not consume (null when all of it was taken).
package app.core;

import android.content.ClipData;
import android.text.Editable;
import android.text.Selection;
import android.view.ContentInfo;

import app.widget.ContentEditText;

public final class ViewSupport {
    private ViewSupport() {
    }

    /**
     * No OnReceiveContentListener is asked first, unlike ViewCompat, which offers the content to
     * the view's listener before pasting.
     */
    public static Object receiveContent(ContentEditText view, Object payload) {
        if (payload instanceof ContentInfo) {
            return view.performReceiveContent((ContentInfo) payload);
        }
        ClipData clip = ((ContentPayload) payload).clip;
        Editable text = view.getText();
        int start = Math.max(0, Selection.getSelectionStart(text));
        int end = Math.max(0, Selection.getSelectionEnd(text));
        StringBuilder inserted = new StringBuilder();
        for (int i = 0; i < clip.getItemCount(); i++) {
            inserted.append(clip.getItemAt(i).coerceToText(view.getContext()));
        }
        text.replace(Math.min(start, end), Math.max(start, end), inserted);
        return null;
    }
}
