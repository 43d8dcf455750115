/*
 * Reacts to focus changes by action code. Code 0 re-evaluates a clear-text icon, code 1 tracks an
 * edit text's focus for a dropdown field, and any other code treats the target as the search
 * screen and may load suggestions.
 */
package app.ui;

import android.view.View;

import app.config.SearchSettings;
import app.search.web.SuggestTask;

import com.elderex.search.search.searchActivity;

public final class FocusAction implements View.OnFocusChangeListener {

    public final Object target;
    public final int action;

    public FocusAction(int action, Object target) {
        this.action = action;
        this.target = target;
    }


    @Override
    public final void onFocusChange(final View view, final boolean hasFocus) {
        final Object obj = target;
        switch (action) {
            case 0: {
                final ClearTextEndIconDelegate delegate = (ClearTextEndIconDelegate) obj;
                // The hasFocus argument is ignored; focus is re-read from both the edit text and
                // the icon, because this listener is attached to both views.
                delegate.setIconShown(delegate.hasClearableText());
                break;
            }
            case 1: {
                final DropdownField dropdownField = (DropdownField) obj;
                dropdownField.editTextFocused = hasFocus;
                dropdownField.refreshIconState();
                // Losing focus also unchecks the icon and clears the dirty flag, so the next touch
                // starts fresh.
                if (!hasFocus) {
					dropdownField.setIconChecked(false);
                    dropdownField.popupDirty = false;
                    break;
                }
                break;
            }
            default:
                final searchActivity searchActivityToFocus = (searchActivity) obj;
                searchActivityToFocus.getClass();
                // Suggestions load only when settings do not suppress them, the field has just
                // gained focus and its text is non-empty; for example, focusing with "ab" typed
                // shows the history list and fetches suggestions for "ab".
                if (!SearchSettings.suppressSuggestions && hasFocus && !searchActivityToFocus.binding.searchInput.getText().toString().isEmpty()) {
                    searchActivityToFocus.binding.historyList.setVisibility(View.VISIBLE);
                    searchActivityToFocus.applyWindowStyle();
                    new SuggestTask(searchActivityToFocus).execute(searchActivityToFocus.binding.searchInput.getText().toString());
                }
                break;
        }
    }



}
