/*
 * Opens the single-rule editor for an existing rule when its row is clicked. The intent carries
 * the rule, the edit flag, group mode and the owning activity's group. It is launched through the
 * activity's helper with a RuleEditResultCallback that is given the row position and the adapter.
 */
package app.rules.ui;

import android.content.Intent;
import android.view.View;

import app.callback.RuleEditResultCallback;
import com.elderex.search.database.rule;
import com.elderex.search.rules.createSingleRuleActivity;
import com.elderex.search.rules.editRuleListActivity;

public final class EditRuleClickListener implements View.OnClickListener {
    public final RuleListAdapter picker;
    public final rule rule;
    public final int position;

    public EditRuleClickListener(RuleListAdapter ruleadapter, rule rule, int position) {
        this.picker = ruleadapter;
        this.rule = rule;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RuleListAdapter ruleadapter = this.picker;
        // Fails with NullPointerException here if the adapter is null; its activity must also be
        // an editRuleListActivity, or the cast below throws.
        ruleadapter.getClass();
        editRuleListActivity editrulelistactivity = (editRuleListActivity) ruleadapter.activity;
        Intent intent = new Intent(editrulelistactivity.context, createSingleRuleActivity.class);
        intent.putExtra("rule", this.rule);
        intent.putExtra("isEdit", true);
        intent.putExtra("group", editrulelistactivity.group);
        intent.putExtra("isGroup", true);
        editrulelistactivity.helper.launch(intent, new RuleEditResultCallback(this.position, ruleadapter));
    }

}
