/*
 * Handles two buttons on the rule list screen by mode. Mode 0 opens an options dialog offering
 * create-rule and local-import, whose picks go to RuleListActionHandler, and any other mode
 * finishes the activity.
 */
package app.rules.ui;

import android.view.View;

import app.adapter.OptionsDialog;
import com.elderex.search.rules.editRuleListActivity;

public final class RuleListClickListener implements View.OnClickListener {
    public final int mode;
    public final editRuleListActivity activity;

    public RuleListClickListener(editRuleListActivity editrulelistactivity, int mode) {
        this.mode = mode;
        this.activity = editrulelistactivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        editRuleListActivity editrulelistactivity = this.activity;
        switch (this.mode) {
            case 0:
                editrulelistactivity.getClass();
                // These labels must match the strings RuleListActionHandler compares against
                // exactly, or a pick does nothing.
                new OptionsDialog(editrulelistactivity.context, new String[]{"创建规则", "本地导入"}, "", new RuleListActionHandler(editrulelistactivity)).show();
                return;
            default:
                editrulelistactivity.finish();
                return;
        }
    }
}
