/*
 * Toolbar buttons of the group-editing screen: mode 0 closes it, and any other mode opens an
 * options dialog with the create and import labels.
 */
package app.rules.ui;

import android.view.View;

import com.elderex.search.rules.createGroupActivity;

import app.adapter.OptionsDialog;

public final class ToolbarClickListener implements View.OnClickListener {
    
    public final int mode;
    public final createGroupActivity activity;
    
    public ToolbarClickListener(createGroupActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                activity.finish();
                break;
            // These two labels are the exact strings GroupActionListener.onOptionSelected switches
            // on; if one is renamed here, it no longer matches there.
            default:
                // 显示添加选项
                new OptionsDialog(activity.context, new String[]{"创建分组", "本地导入"}, "",
                    new GroupActionListener(activity)).show();
                break;
        }
    }
}
