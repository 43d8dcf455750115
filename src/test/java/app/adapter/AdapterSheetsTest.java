/*
 * Robolectric tests for two list sheets shown over a BaseActivity: an options dialog, and a rule
 * picker that loads from LitePal. Both look up rows with findViewHolderForAdapterPosition right
 * after show(), so they depend on the list being laid out by then. The second test saves real rows
 * first so the picker's load reads them. It drains the main looper after taps so posted work
 * finishes before the rows are read.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elderex.search.database.rule;
import com.elderex.search.database.ruleGroup;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import base.BaseActivity;

@RunWith(RobolectricTestRunner.class)
public class AdapterSheetsTest {
    /** Each option row shows the icon its label picks; a tap reports the label and closes the sheet. */
    @Test
    public void optionSheetBindsIconsAndReportsThePick() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        final List<String> picked = new ArrayList<String>();
        // The empty third argument means no title. The listener collects each pick so the test can
        // check what the tap reported.
        OptionsDialog dialog = new OptionsDialog(activity, new String[]{"重命名", "创建分组"}, "", new OptionListener() {
            @Override
            public void onOptionSelected(String option) {
                picked.add(option);
            }
        });
        dialog.show();
        // With an empty title string the title view is hidden rather than left blank.
        assertEquals(View.GONE, ((TextView) dialog.binding.title).getVisibility());
        RecyclerView list = (RecyclerView) dialog.binding.recyclerView;
        GroupViewHolder rename = (GroupViewHolder) list.findViewHolderForAdapterPosition(0);
        GroupViewHolder other = (GroupViewHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals("重命名", rename.binding.label.getText().toString());
        // Compares the resource each icon drawable was created from; the two labels must produce
        // different icons.
        assertEquals(2131230928, shadowOf(rename.binding.icon.getDrawable()).getCreatedFromResId());
        assertEquals(2131230897, shadowOf(other.binding.icon.getDrawable()).getCreatedFromResId());
        rename.binding.container.performClick();
        assertEquals("[重命名]", picked.toString());
        // The sheet closes itself after reporting the pick, without the test calling dismiss.
        assertFalse(dialog.isShowing());
    }

    /** A tapped group opens its rules in list order; a long-pressed rule is deleted after the confirm. */
    @Test
    public void rulePickerExpandsInOrderAndDeletesOnConfirm() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // LitePal needs a context before any save or query.
        LitePal.initialize(activity);
        new ruleGroup("g1", "常用").save();
        rule first = new rule("g1", "甲", "http://127.0.0.1/a?q={keyword}");
        first.setRuleID("r1");
        first.save();
        rule second = new rule("g1", "乙", "http://127.0.0.1/b?q={keyword}");
        second.setRuleID("r2");
        second.save();
        RuleSelectActivity sheet = new RuleSelectActivity(activity, null);
        sheet.show();
        RecyclerView list = (RecyclerView) sheet.binding.recyclerView;
        ItemViewHolder group = (ItemViewHolder) list.findViewHolderForAdapterPosition(0);
        // The group row counts the rules stored under it: two saved rules give "2条规则".
        assertEquals("2条规则", ((TextView) group.binding.info).getText().toString());
        ((View) group.binding.content).performClick();
        // Drains posted work from the tap before the rule rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Rules appear directly under their group in the order they were saved: 甲 at 1 and 乙 at 2.
        assertEquals("甲", ((TextView) ((RuleViewHolder) list.findViewHolderForAdapterPosition(1)).binding.title).getText().toString());
        assertEquals("乙", ((TextView) ((RuleViewHolder) list.findViewHolderForAdapterPosition(2)).binding.title).getText().toString());

        // performLongClick returns true only when a long-click listener handled it, so this also
        // proves the row has one.
        assertTrue(((View) ((RuleViewHolder) list.findViewHolderForAdapterPosition(2)).binding.root).performLongClick());
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming deletes the stored rule, so group g1 goes from two rules to one.
        assertEquals(1, LitePal.where("groupID=?", "g1").find(rule.class).size());
        // sheet.rules keeps the group entry plus the remaining rule, giving size 2 with 甲 at index
        // 1.
        assertEquals(2, sheet.rules.size());
        assertEquals("甲", ((ExpandableRuleItem) sheet.rules.get(1)).rule.getTitle());

        // once no group is left, the reload leaves no rows behind
        LitePal.deleteAll(ruleGroup.class);
        sheet.loadRules();
        assertEquals(0, list.getChildCount());
    }
}
