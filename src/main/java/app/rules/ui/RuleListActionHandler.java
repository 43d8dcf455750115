/*
 * Reacts to the rule list's add menu and to the editor's result. onOptionSelected matches the
 * chosen label. The create-rule label launches the single-rule editor in group mode with this
 * activity's group, registering a new handler for its result. The local-import label opens a
 * RuleSelectActivity dialog. onResult appends the returned rule to the activity's list and
 * refreshes the view when the editor reports success.
 */
package app.rules.ui;

import android.content.Intent;
import android.view.View;

import app.adapter.OptionListener;
import app.adapter.RuleSelectActivity;
import app.result.ActivityResult;
import app.result.ResultListener;
import com.elderex.search.database.rule;
import com.elderex.search.rules.createSingleRuleActivity;
import com.elderex.search.rules.editRuleListActivity;

public final class RuleListActionHandler implements OptionListener, ResultListener {
    public final editRuleListActivity activity;

    public RuleListActionHandler(editRuleListActivity activity) {
        this.activity = activity;
    }

    @Override // app.adapter.OptionListener
    public void onOptionSelected(String str) {
        editRuleListActivity editrulelistactivity = this.activity;
        editrulelistactivity.getClass();
        // A null option throws NullPointerException here instead of falling through both
        // comparisons.
        str.getClass();
        if (!str.equals("创建规则")) {
            if (str.equals("本地导入")) {
                new RuleSelectActivity(editrulelistactivity.context, new RuleListActionHandler(this.activity)).show();
            }
        } else {
            Intent intent = new Intent(editrulelistactivity.context, createSingleRuleActivity.class);
            intent.putExtra("isGroup", true);
            intent.putExtra("group", editrulelistactivity.group);
            editrulelistactivity.helper.launch(intent, new RuleListActionHandler(editrulelistactivity));
        }
    }

    @Override // app.result.ResultListener
    public void onResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        editRuleListActivity editrulelistactivity = this.activity;
        editrulelistactivity.getClass();
        Intent intent = activityResult.data;
        // A missing intent or an absent or false result extra counts as cancelled and leaves the
        // list unchanged.
        if (intent != null && intent.getBooleanExtra("result", false)) {
            rule rule = (rule) activityResult.data.getSerializableExtra("rule");
            editrulelistactivity.rules.add(rule);
            // Swapping the empty placeholder for the list covers the case where this is the first
            // rule added.
            editrulelistactivity.binding.emptyLayout.setVisibility(View.GONE);
            editrulelistactivity.binding.recyclerView.setVisibility(View.VISIBLE);
            editrulelistactivity.binding.recyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
