/*
 * Gives RuleListAdapter's holders the app's base holder class under a local name.
 */
package recycler;

import android.view.View;

/**
 * RecyclerView.ViewHolder under the name RuleListAdapter's holders use; one with
 * app.recycler.BaseViewHolder.
 */
public class BaseViewHolder extends app.recycler.BaseViewHolder {
    /**
     * Passes the row's root view on unchanged.
     */
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
