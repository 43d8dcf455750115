/*
 * Applies a rule editor result to one row. The row position is saved when the callback is made,
 * and a successful result writes the returned rule there and redraws that row.
 */
package app.callback;

import android.content.Intent;

import com.elderex.search.database.rule;
import com.elderex.search.rules.editRuleListActivity;

import app.rules.ui.RuleListAdapter;

import app.result.ActivityResult;
import app.result.ResultListener;

/**
 * Takes the rule editor's result for one row of a group's rule list: the edited rule replaces
 * the row it was opened from.
 */
public final class RuleEditResultCallback implements ResultListener {
    public final int position;
    public final RuleListAdapter adapter;

    public RuleEditResultCallback(int position, RuleListAdapter adapter) {
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public void onResult(Object obj) {
        Intent intent = ((ActivityResult) obj).data;
        // A null data Intent, or a result extra that is missing or false, leaves the list
        // unchanged.
        if (intent != null && intent.getBooleanExtra("result", false)) {
            rule edited = (rule) intent.getSerializableExtra("rule");
            editRuleListActivity activity = (editRuleListActivity) this.adapter.activity;
            // set replaces in place at the saved position. It throws IndexOutOfBoundsException if
            // the list has shrunk below that position since the editor opened.
            activity.rules.set(this.position, edited);
            this.adapter.notifyItemChanged(this.position);
        }
    }
}
