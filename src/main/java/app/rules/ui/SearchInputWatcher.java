/*
 * Watches a text field and acts only in onTextChanged, choosing behaviour by mode. Mode 0 targets
 * createSingleRuleActivity and shows its delete button only while the text starts with http. Any
 * other mode targets searchActivity. Empty text hides the search menu item and reloads history.
 * Non-empty text shows the menu item and hides history and hint; if the lowercased text differs
 * from the stored keyword, it stores it, clears the list and starts a SuggestTask.
 */
package app.rules.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import base.BaseActivity;
import app.search.web.SuggestTask;
import com.elderex.search.R;
import com.elderex.search.rules.createSingleRuleActivity;
import com.elderex.search.search.searchActivity;

public final class SearchInputWatcher implements TextWatcher {
    public final int mode;
    /**
     * Must be a createSingleRuleActivity in mode 0 and a searchActivity otherwise; any other type
     * makes the casts throw.
     */
    public final BaseActivity target;

    public SearchInputWatcher(BaseActivity baseActivity, int mode) {
        this.mode = mode;
        this.target = baseActivity;
    }

    private final void clearAfterChange(Editable editable) {
    }

    private final void clearBeforeChange(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void updateAfterChange(Editable editable) {
    }

    private final void updateBeforeChange(int i, int i2, int i3, CharSequence charSequence) {
    }

    /**
     * afterTextChanged and beforeTextChanged do nothing in either mode.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        int currentMode = this.mode;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int i4 = this.mode;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Mode 0 reacts to the new text.
        switch (this.mode) {
            // The prefix check is case-sensitive, so text starting with HTTP keeps the button
            // hidden.
            case 0:
                // Only web addresses can be opened for a test visit
                if (charSequence.toString().startsWith("http")) {
                    ((createSingleRuleActivity) this.target).binding.deleteButton.setVisibility(View.VISIBLE);
                } else {
                    ((createSingleRuleActivity) this.target).binding.deleteButton.setVisibility(View.GONE);
                }
                return;
            default:
                // Nothing is trimmed here, only lowercased, so ABC and abc count as the same
                // keyword but a leading space makes a different one.
                String trim = charSequence.toString().toLowerCase();
                if (trim.isEmpty()) {
                    ((searchActivity) this.target).binding.toolbar.getMenu().findItem(R.id.menu_search).setVisible(false);
                    ((searchActivity) this.target).loadHistory();
                    ((searchActivity) this.target).binding.historyList.setVisibility(View.VISIBLE);
                    return;
                }
                ((searchActivity) this.target).binding.toolbar.getMenu().findItem(R.id.menu_search).setVisible(true);
                ((searchActivity) this.target).binding.historyList.setVisibility(View.GONE);
                ((searchActivity) this.target).binding.hintLayout.setVisibility(View.GONE);
                // Skips a new request when the lowercased text is unchanged; replacing a stored a
                // with A starts no task.
                if (!((searchActivity) this.target).keyword.equals(trim)) {
                    ((searchActivity) this.target).keyword = trim;
                    ((searchActivity) this.target).historyItems.clear();
                    ((searchActivity) this.target).binding.historyList.getAdapter().notifyDataSetChanged();
                    ((searchActivity) this.target).binding.historyList.setVisibility(View.VISIBLE);
                    ((searchActivity) this.target).applyWindowStyle();
                    new SuggestTask((searchActivity) this.target).execute(trim);
                    return;
                }
                return;
        }
    }
}
