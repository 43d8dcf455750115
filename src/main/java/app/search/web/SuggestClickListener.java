/*
 * Click handler for a suggestion row: it copies the suggestion text into the search activity's
 * input box and submits the search. Both kind branches run the same steps, so kind does not change
 * the result.
 */
package app.search.web;

import android.view.View;

import app.adapter.MultiTypeAdapter;

import com.elderex.search.search.searchActivity;

public final class SuggestClickListener implements View.OnClickListener {
    public final int kind;

    public final MultiTypeAdapter owner;

    public final SuggestItem item;

    public SuggestClickListener(MultiTypeAdapter owner, SuggestItem item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // The adapter's host must be a searchActivity, since it is cast without a check.
                searchActivity activity = (searchActivity) owner.host;
                activity.binding.searchInput.setText(item.text);
                activity.onSearchSubmit();
                break;
            }
            default: {
                searchActivity activity = (searchActivity) owner.host;
                activity.binding.searchInput.setText(item.text);
                activity.onSearchSubmit();
                break;
            }
        }
    }
}
