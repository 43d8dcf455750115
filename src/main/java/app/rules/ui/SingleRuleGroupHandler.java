/*
 * Handles group choice and the help menu for the single-rule editor. onGroupSelected applies a
 * picked group's ID and title to the editor and checks its chip. For an item with an empty ID it
 * instead opens a name dialog, whose answer reaches onInput through a new handler. onInput saves a
 * new group under that name and applies it the same way. onMenuItemClick opens the help page in
 * urlBrowseActivity.
 */
package app.rules.ui;

import android.content.Intent;
import android.view.MenuItem;

import app.adapter.DialogHelper;
import app.adapter.InputCallback;
import app.group.GroupItem;
import app.group.GroupSelectListener;
import com.elderex.search.browse.urlBrowseActivity;
import com.elderex.search.database.ruleGroup;
import com.elderex.search.rules.createSingleRuleActivity;
import app.widget.MenuItemListener;

public final class SingleRuleGroupHandler implements MenuItemListener, GroupSelectListener, InputCallback {
    public final createSingleRuleActivity activity;

    public SingleRuleGroupHandler(createSingleRuleActivity activity) {
        this.activity = activity;
    }

    @Override // app.group.GroupSelectListener
    public void onGroupSelected(GroupItem groupItem) {
        createSingleRuleActivity createsinglerueactivity = this.activity;
        createsinglerueactivity.getClass();
        if (groupItem.groupId.isEmpty()) {
            // No existing group picked: ask for a name to create one
            DialogHelper.getInstance().showInputDialog(createsinglerueactivity.context, "创建分组", "请输入分组名字", "", "", new SingleRuleGroupHandler(createsinglerueactivity));
        } else {
            // The activity's groupId and groupTitle are what the editor keeps; the chip only shows
            // the title.
            createsinglerueactivity.groupId = groupItem.groupId;
            String title = createsinglerueactivity.groupTitle = groupItem.title;
            createsinglerueactivity.binding.groupChip.setText(title);
            createsinglerueactivity.binding.groupChip.setChecked(true);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        createSingleRuleActivity createsinglerueactivity = this.activity;
        createsinglerueactivity.getClass();
        Intent intent = new Intent(createsinglerueactivity.context, urlBrowseActivity.class);
        intent.putExtra("url", "https://help.example/rules");
        intent.putExtra("title", "说明文档");
        createsinglerueactivity.startActivity(intent);
        // Returning true marks the menu click as handled so it is not passed on.
        return true;
    }

    @Override // app.adapter.InputCallback
    public void onInput(String str) {
        createSingleRuleActivity createsinglerueactivity = this.activity;
        createsinglerueactivity.getClass();
        // The new group's ID is the current time in milliseconds as a string. The name is not
        // checked against stored titles, so a repeated name gives a second group, and an empty
        // name is accepted.
        ruleGroup rulegroup = new ruleGroup(String.valueOf(System.currentTimeMillis()), str);
        rulegroup.save();
        createsinglerueactivity.groupTitle = str;
        createsinglerueactivity.groupId = rulegroup.getGroupID();
        createsinglerueactivity.binding.groupChip.setText(str);
        createsinglerueactivity.binding.groupChip.setChecked(true);
    }
}
