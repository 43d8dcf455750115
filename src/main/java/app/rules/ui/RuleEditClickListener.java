/*
 * Click handler for the single-rule editor, where mode chooses the action. 0 closes the screen, 1
 * opens a group picker, 2 validates the form and returns the rule, and any other mode asks before
 * a test search. It reads and writes the activity's public fields (groupId, groupTitle, rule,
 * isGroup, binding) directly, and groupId must be non-empty before mode 2 will save.
 */
package app.rules.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elderex.search.database.rule;
import com.elderex.search.database.ruleGroup;
import com.elderex.search.rules.createSingleRuleActivity;

import app.adapter.DialogHelper;

import app.group.GroupItem;
import app.group.GroupPickerDialog;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public final class RuleEditClickListener implements View.OnClickListener {
    
    public final int mode;
    public final createSingleRuleActivity activity;
    
    public RuleEditClickListener(createSingleRuleActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                activity.finish();
                break;
                
            case 1:
                // The chip shows as checked whenever a group is already chosen, that is, whenever
                // groupId is non-empty.
                activity.binding.groupChip.setChecked(!activity.groupId.isEmpty());
                
                List<ruleGroup> groups = LitePal.where("title is not null").find(ruleGroup.class);
                List<GroupItem> groupItems = new ArrayList<>();
                for (ruleGroup group : groups) {
                    // The stored group whose ID equals the current groupId is marked as selected
                    // in the picker.
                    groupItems.add(new GroupItem(
                        group.getTitle(),
                        group.getGroupID(),
                        activity.groupId.equals(group.getGroupID())
                    ));
                }
                // An extra create-new entry with an empty ID is appended last, after every stored
                // group.
                GroupItem newGroup = new GroupItem();
                newGroup.title = "创建新分组";
                newGroup.groupId = "";
                groupItems.add(newGroup);
                
                new GroupPickerDialog(activity.context, groupItems, new SingleRuleGroupHandler(activity)).show();
                break;
                
            case 2:
                // Checks run in this order and stop at the first failure, so each click shows only
                // one error.
                if (activity.binding.titleInput.getText().toString().isEmpty()) {
                    activity.binding.inputLayout.setError("请输入规则名字");
                } else if (activity.binding.urlInput.getText().toString().isEmpty()) {
                    activity.binding.urlLayout.setError("请输入规则URL");
                } else if (!activity.binding.urlInput.getText().toString().startsWith("http")) {
                    activity.binding.urlLayout.setError("规则URL格式错误");
                } else if (activity.groupId.isEmpty()) {
                    DialogHelper.getInstance().showMessageDialog(activity.context, "提示", "请先选择分组");
                } else {
                    // A new rule gets a millisecond-timestamp ID; an existing one keeps its ID, so
                    // the save below updates it.
                    if (activity.rule == null) {
                        activity.rule = new rule();
                        activity.rule.setRuleID(String.valueOf(System.currentTimeMillis()));
                    }
                    activity.rule.setTitle(activity.binding.titleInput.getText().toString());
                    activity.rule.setUa(activity.binding.uaInput.getText().toString());
                    activity.rule.setUrl(activity.binding.urlInput.getText().toString());
                    activity.rule.setCookie(activity.binding.cookieInput.getText().toString());
                    activity.rule.setReferer(activity.binding.refererInput.getText().toString());
                    activity.rule.setHeader(activity.binding.headerInput.getText().toString());
                    activity.rule.setGroupTitle(activity.groupTitle);
                    activity.rule.setUpdatetime(System.currentTimeMillis());
                    // Every rule saved here is marked with the author "me".
                    activity.rule.setAuthor("me");
                    activity.rule.setGroupID(activity.groupId);
                    
                    // When isGroup is set, the rule is only handed back through the result intent
                    // and is not written here. Otherwise saveOrUpdate updates the row with this
                    // ruleID or inserts a new one.
                    if (!activity.isGroup) {
                        activity.rule.saveOrUpdate("ruleID = ?", activity.rule.getRuleID());
                    }
                    
                    // The caller receives the rule plus result=true, with RESULT_OK.
                    Intent intent = new Intent();
                    intent.putExtra("rule", activity.rule);
                    intent.putExtra("result", true);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
                break;
                
            default:
                // The confirm dialog offers a test search for a fixed word, and its response goes
                // to SingleRuleActionHandler.
                DialogHelper.getInstance().showConfirmDialog(activity.context, 
                    new SingleRuleActionHandler(activity), 
                    "提示", 
                    "接下来将会尝试搜索\"你好\"这个词，请看看网页是否正确访问", 
                    "访问", 
                    "取消", 
                    "", 
                    true);
                break;
        }
    }
}
