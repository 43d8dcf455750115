/*
 * Row holder for the group list; RuleListAdapter sets its binding right after construction, and it
 * stays null until then.
 */
package app.rules.ui;

import android.view.View;

import databinding.RuleRowBinding;

import recycler.BaseViewHolder;

public final class GroupViewHolder extends BaseViewHolder {
    public RuleRowBinding binding;

    public GroupViewHolder(View itemView) {
        super(itemView);
    }
}
