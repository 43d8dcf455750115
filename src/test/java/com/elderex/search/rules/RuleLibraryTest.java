/*
 * Robolectric tests of RuleGroupsFragment, the rule library page, obtained through library() from
 * the shared RulesTest helpers. Its rows are GroupListItem entries in lib.items, each either a
 * group or a rule shown under an expanded group. Tests seed groups and rules, drive rows with
 * clickRow as a tap or long press, answer option sheets and dialogs, and then check both lib.items
 * and the LitePal store. An editor result or a libraryFragment broadcast makes the list reload.
 */
package com.elderex.search.rules;

import static com.elderex.search.rules.RulesTest.*;
import static com.elderex.search.search.TestClicks.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.elderex.search.database.rule;
import com.elderex.search.database.ruleGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;

import app.rule.ui.GroupListItem;
import app.rule.ui.RuleGroupsFragment;

/** Issue 5, jobs 1 to 5: the rule library page from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class RuleLibraryTest {
    @Before
    public void setUp() {
        init();
    }

    private static String title(RuleGroupsFragment lib, int i) {
        GroupListItem item = (GroupListItem) lib.items.get(i);
        // Reads the group's title for a group row and the rule's title for any other row.
        return item.isGroup ? item.group.getTitle() : item.rule.getTitle();
    }

    @Test
    public void listsGroupsInSortOrderExpandsOnTapAndHidesTheAddButtonWhileScrolling() {
        // Stored out of order on purpose: 影视 is saved first but comes second, and in 网页, 乙 is
        // saved before 甲. The asserts show the list follows the numbers passed to group and rule,
        // not the order of saving.
        ruleGroup video = group("g2", "影视", 2);
        rule(video, "r1", "视频站", "http://127.0.0.1/v?q={keyword}", 1);
        ruleGroup web = group("g1", "网页", 1);
        rule(web, "r3", "乙", "http://127.0.0.1/b?q={keyword}", 2);
        rule(web, "r2", "甲", "http://127.0.0.1/a?q={keyword}", 1);
        RuleGroupsFragment lib = library();
        RecyclerView list = (RecyclerView) lib.binding.recyclerView;
        assertEquals(View.GONE, ((View) lib.binding.emptyView).getVisibility());
        assertEquals("网页|影视", title(lib, 0) + "|" + title(lib, 1));

        // Tapping a group inserts its rules right after it, in their own order: 网页|甲|乙|影视.
        clickRow(list, 0, false);
        assertEquals("网页|甲|乙|影视", title(lib, 0) + "|" + title(lib, 1) + "|" + title(lib, 2) + "|" + title(lib, 3));
        // A reload keeps the expanded group open, so the same four rows come back.
        lib.refreshGroups();
        assertEquals("网页|甲|乙|影视", title(lib, 0) + "|" + title(lib, 1) + "|" + title(lib, 2) + "|" + title(lib, 3));
        // A second tap collapses the group, leaving the two group rows.
        clickRow(list, 0, false);
        assertEquals(2, lib.items.size());

        View fab = (View) lib.binding.fab;
        // Expanding 影视 at row 1 adds a third row, giving the short list below something to scroll.
        clickRow(list, 1, false);
        // Lays the list out at a fixed 1080 by 120, so its content is taller than the viewport and
        // scrollBy can move it.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 120);
        list.scrollBy(0, 40);
        idle();
        // Scrolling down 40 px hides the add button, and scrolling back up shows it again.
        assertFalse(fab.isShown());
        list.scrollBy(0, -40);
        idle();
        assertTrue(fab.isShown());
    }

    @Test
    public void addButtonCreatesAGroupAndReloadsAfterTheRuleEditorSaves() {
        RuleGroupsFragment lib = library();
        // Starts with no groups, so the empty view shows.
        assertEquals(View.VISIBLE, ((View) lib.binding.emptyView).getVisibility());
        ((View) lib.binding.fab).performClick();
        // The add button's sheet offers "创建分组"; the entered name is stored as a group, which
        // becomes row 0 and hides the empty view.
        chooseOption("创建分组");
        input("新闻");
        ruleGroup stored = LitePal.where("title = ?", "新闻").findFirst(ruleGroup.class);
        assertEquals("新闻", title(lib, 0));
        assertEquals(View.GONE, ((View) lib.binding.emptyView).getVisibility());

        ((View) lib.binding.fab).performClick();
        // "创建规则" starts the editor for a result. The test stores a rule itself and returns
        // RESULT_OK with result true, which makes the library reload and count the new rule under
        // 新闻.
        chooseOption("创建规则");
        ShadowActivity shadow = shadowOf(lib.getActivity());
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(createSingleRuleActivity.class.getName(), started.intent.getComponent().getClassName());
        rule(stored, "r1", "头条", "http://127.0.0.1/n?q={keyword}", 1);
        shadow.receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("result", true));
        idle();
        assertEquals(1, ((GroupListItem) lib.items.get(0)).group.getRuleArrayList().size());
    }

    @Test
    public void longPressOnAGroupRenamesSortsAndDeletesIt() {
        ruleGroup web = group("g1", "网页", 1);
        rule(web, "r1", "甲", "http://127.0.0.1/a?q={keyword}", 1);
        RuleGroupsFragment lib = library();
        RecyclerView list = (RecyclerView) lib.binding.recyclerView;

        // A long press on a group opens that group's option sheet.
        clickRow(list, 0, true);
        chooseOption("重命名");
        input("搜索");
        // Renaming updates the group and also the group title copied onto its rules.
        assertEquals("搜索", LitePal.where("groupID = ?", "g1").findFirst(ruleGroup.class).getTitle());
        assertEquals("搜索", LitePal.where("ruleID = ?", "r1").findFirst(rule.class).getGroupTitle());
        assertEquals("搜索", title(lib, 0));

        clickRow(list, 0, true);
        chooseOption("排序");
        Intent sort = shadowOf(lib.getActivity()).getNextStartedActivity();
        assertEquals(sortActivity.class.getName(), sort.getComponent().getClassName());
        // Sorting from a group row opens sortActivity with isGroup true.
        assertTrue(sort.getBooleanExtra("isGroup", false));

        clickRow(list, 0, true);
        chooseOption("删除");
        // Deleting a group also deletes its rules, and with nothing left the empty view returns.
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, LitePal.findAll(ruleGroup.class).size());
        assertEquals(0, LitePal.findAll(rule.class).size());
        assertEquals(View.VISIBLE, ((View) lib.binding.emptyView).getVisibility());
    }

    @Test
    public void tapOnARuleEditsItAndLongPressRenamesSortsAndDeletesIt() {
        ruleGroup web = group("g1", "网页", 1);
        rule(web, "r1", "甲", "http://127.0.0.1/a?q={keyword}", 1);
        RuleGroupsFragment lib = library();
        RecyclerView list = (RecyclerView) lib.binding.recyclerView;
        // Expands g1 so its rule sits at row 1.
        clickRow(list, 0, false);

        // Tapping a rule starts the editor for a result, passing the rule and isEdit true.
        clickRow(list, 1, false);
        ShadowActivity shadow = shadowOf(lib.getActivity());
        ShadowActivity.IntentForResult edit = shadow.getNextStartedActivityForResult();
        assertEquals("甲", ((rule) edit.intent.getSerializableExtra("rule")).getTitle());
        assertTrue(edit.intent.getBooleanExtra("isEdit", false));
        // Simulates the edit by saving a new title directly; the OK result triggers a reload, so
        // row 1 shows 甲2.
        rule stored = LitePal.where("ruleID = ?", "r1").findFirst(rule.class);
        stored.setTitle("甲2");
        stored.save();
        shadow.receiveResult(edit.intent, Activity.RESULT_OK, new Intent().putExtra("result", true));
        idle();
        assertEquals("甲2", title(lib, 1));

        clickRow(list, 1, true);
        chooseOption("重命名");
        input("丙");
        assertEquals("丙", LitePal.where("ruleID = ?", "r1").findFirst(rule.class).getTitle());

        clickRow(list, 1, true);
        chooseOption("排序");
        Intent sort = shadow.getNextStartedActivity();
        // Sorting from a rule opens sortActivity for that rule's group, passing the group's id and
        // title with isGroup false.
        assertFalse(sort.getBooleanExtra("isGroup", true));
        assertEquals("g1", sort.getStringExtra("groupID"));
        assertEquals("网页", sort.getStringExtra("groupTitle"));

        clickRow(list, 1, true);
        chooseOption("删除");
        press(AlertDialog.BUTTON_POSITIVE);
        // Deleting removes r1 from the store and leaves only the group row.
        assertNull(LitePal.where("ruleID = ?", "r1").findFirst(rule.class));
        assertEquals(1, lib.items.size());
    }

    @Test
    public void toolbarMenuSortsAndContributesAndTheLibraryReloadsOnTheBroadcast() throws Exception {
        RuleGroupsFragment lib = library();
        Toolbar toolbar = (Toolbar) lib.binding.toolbar;
        // "拖动排序" in the toolbar opens sortActivity.
        clickText(toolbar, "拖动排序");
        assertEquals(sortActivity.class.getName(), shadowOf(lib.getActivity()).getNextStartedActivity().getComponent().getClassName());

        // Registers an activity with MAIN and LAUNCHER under that package, so the package manager
        // can resolve a launch intent for it.
        ComponentName wechat = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(wechat);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(wechat, launcher);
        clickText(toolbar, "规则投稿");
        // Confirming copies "示例公众号" to the clipboard and starts that package.
        press(AlertDialog.BUTTON_POSITIVE);
        ClipboardManager clipboard = (ClipboardManager) lib.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("示例公众号", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("com.tencent.mm", shadowOf(lib.getActivity()).getNextStartedActivity().getComponent().getPackageName());

        // A group stored directly in the database shows up only after the libraryFragment
        // broadcast with action 1 and an idle of the looper.
        group("g1", "网页", 1);
        lib.getActivity().sendBroadcast(new Intent("libraryFragment").putExtra("action", 1));
        idle();
        assertEquals("网页", title(lib, 0));
    }
}
