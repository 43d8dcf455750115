/*
 * Submits a search when the IME reports done or next, or when an Enter key goes down. With an
 * empty input it searches the hint text instead, unless the hint is still the default prompt.
 */
package app.search.web;

import android.view.KeyEvent;
import android.widget.TextView;

import com.elderex.search.search.searchActivity;

public final class SearchEditorActionListener
        implements TextView.OnEditorActionListener {
    public final searchActivity activity;

    public SearchEditorActionListener(searchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView,
                                        int i,
                                        KeyEvent keyEvent) {
        searchActivity sa = this.activity;
        sa.getClass();
        
        // 6 is IME_ACTION_DONE, 5 is IME_ACTION_NEXT, 66 is KEYCODE_ENTER and 0 is ACTION_DOWN, so
        // only the key press triggers a search, not its release.
        if (i == 6 || i == 5 || (keyEvent != null && keyEvent.getKeyCode() == 66 && keyEvent.getAction() == 0)) {
            boolean isEmpty = sa.binding.searchInput.getText().toString().isEmpty();
            if (isEmpty) {
                boolean equals = sa.binding.searchInput.getHint().toString().equals("请输入关键词");
                if (!equals) {
                    TextView textView2 = sa.binding.searchInput;
                    textView2.setText(textView2.getHint());
                    sa.onSearchSubmit();
                }
            } else {
                sa.onSearchSubmit();
            }
            // Matching events are consumed even when nothing is submitted.
            return true;
        }
        return false;
    }
}
