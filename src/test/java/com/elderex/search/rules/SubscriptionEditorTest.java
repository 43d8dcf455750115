/*
 * Tests the screens that build and share subscriptions. `createGroupActivity` edits a list of
 * groups, and `editRuleListActivity` edits one group's rules and returns them as a result.
 * `outPutSubscribeActivity` checks its fields, writes a subscribe_<title>_v<version>.txt file to
 * the cache, and shares or saves it; `managerActivity` lists the stored rss rows. Child screens
 * are never launched: the tests read the intents from ShadowActivity and answer them with
 * `receiveResult`, then check the outcome on the parent's lists. The rule-list test ends by
 * exporting and re-importing through SubscribeParser and `inputRulesActivity`.
 */
package com.elderex.search.rules;

import static com.elderex.search.rules.RulesTest.*;
import static com.elderex.search.search.TestClicks.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import com.elderex.search.database.rss;
import com.elderex.search.database.rule;
import com.elderex.search.database.ruleGroup;
import com.elderex.search.entity.subscribe;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import parser.SubscribeParser;

/** Issue 6, jobs 5 to 8: the subscription editor, a group's rule list, export and the manager. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionEditorTest {
    @Before
    public void setUp() {
        init();
    }

    /**
     * Builds an explicit intent for a screen in the application's context.
     */
    private static Intent screen(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    @Test
    public void subscriptionEditorAddsCopiesEditsReordersRemovesAndExportsGroups() {
        ruleGroup web = group("g1", "网页", 1);
        rule(web, "r1", "甲", "http://127.0.0.1/a", 1);
        rule(web, "r2", "乙", "http://127.0.0.1/b", 2);
        createGroupActivity editor = Robolectric.buildActivity(createGroupActivity.class).setup().get();
        RecyclerView list = editor.binding.recyclerView;
        // With no groups yet, the empty view shows and the next export is refused with a toast.
        assertEquals(View.VISIBLE, editor.binding.emptyLayout.getVisibility());
        clickText(editor.binding.toolbar, "导出");
        assertEquals("请至少添加一个分组", ShadowToast.getTextOfLatestToast());

        // The fab opens an options sheet. This first pass creates an empty group named through the
        // input dialog; the second pass copies the stored group.
        editor.binding.fab.performClick();
        chooseOption("创建分组");
        input("草稿");
        editor.binding.fab.performClick();
        chooseOption("本地导入");
        chooseOption("网页");
        // There are now two groups: the new draft at index 0 and the copy at index 1.
        assertEquals(2, editor.groups.size());
        ruleGroup copy = (ruleGroup) editor.groups.get(1);
        // The copy gets a fresh group ID and its rules get distinct IDs, so it neither reuses g1
        // nor repeats an ID within itself.
        assertNotEquals("g1", copy.getGroupID());
        assertNotEquals(copy.getRuleArrayList().get(0).getRuleID(), copy.getRuleArrayList().get(1).getRuleID());

        // A tap on the copy's row starts the rule list for a result, which is delivered by hand
        // below.
        clickRow(list, 1, false);
        ShadowActivity shadow = shadowOf(editor);
        ShadowActivity.IntentForResult rules = shadow.getNextStartedActivityForResult();
        assertEquals(editRuleListActivity.class.getName(), rules.intent.getComponent().getClassName());
        ArrayList<rule> back = new ArrayList<>();
        back.add(copy.getRuleArrayList().get(1));
        // Returning only the second rule with `result` true replaces the group's rules, so the
        // list shrinks to one.
        shadow.receiveResult(rules.intent, Activity.RESULT_OK, new Intent().putExtra("rules", back).putExtra("result", true));
        assertEquals(1, copy.getRuleArrayList().size());

        // Moving row 1 to the top puts the copied group first, so the long press on row 1 then
        // targets the draft group.
        drag(list, 1, 0);
        assertEquals("网页", ((ruleGroup) editor.groups.get(0)).getTitle());
        clickRow(list, 1, true);
        // The positive button confirms the delete dialog.
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, editor.groups.size());

        clickText(editor.binding.toolbar, "导出");
        Intent export = shadow.getNextStartedActivity();
        assertEquals(outPutSubscribeActivity.class.getName(), export.getComponent().getClassName());
        // The export screen receives the one remaining group inside the serializable `subscribe`
        // extra.
        assertEquals(1, ((subscribe) export.getSerializableExtra("subscribe")).getGroups().size());
    }

    @Test
    public void ruleListAddsEditsCopiesRemovesAndReturnsTheRulesRenumbered() throws Exception {
        ruleGroup stored = group("g9", "库", 1);
        rule(stored, "s1", "库规则", "http://127.0.0.1/s", 1);
        rule(stored, "s2", "旧规则", "http://127.0.0.1/o", 2);
        // The draft group is never saved; it reaches the screen only as the `group` extra.
        ruleGroup draft = new ruleGroup("d1", "草稿");
        ArrayList<rule> rules = new ArrayList<>();
        rules.add(new rule("d1", "甲", "http://127.0.0.1/a"));
        // Sorts are set opposite to list order, so seeing the second rule first shows that the
        // screen orders by sort.
        rules.get(0).setSort(2);
        rules.add(new rule("d1", "乙", "http://127.0.0.1/b"));
        rules.get(1).setSort(1);
        draft.setRuleArrayList(rules);
        editRuleListActivity screen = Robolectric.buildActivity(editRuleListActivity.class, screen(editRuleListActivity.class).putExtra("group", draft)).setup().get();
        ShadowActivity shadow = shadowOf(screen);
        RecyclerView list = screen.binding.recyclerView;
        assertEquals("乙", ((rule) screen.rules.get(0)).getTitle());

        screen.binding.fab.performClick();
        chooseOption("创建规则");
        ShadowActivity.IntentForResult create = shadow.getNextStartedActivityForResult();
        // The default is `false`, so this passes only if the screen sends `isGroup` set to `true`
        // to the editor it starts.
        assertTrue(create.intent.getBooleanExtra("isGroup", false));
        // A result with `result` true and a `rule` extra appends that rule, giving three.
        shadow.receiveResult(create.intent, Activity.RESULT_OK, new Intent().putExtra("result", true).putExtra("rule", new rule("d1", "丙", "http://127.0.0.1/c")));
        assertEquals(3, screen.rules.size());

        clickRow(list, 0, false);
        ShadowActivity.IntentForResult edit = shadow.getNextStartedActivityForResult();
        assertTrue(edit.intent.getBooleanExtra("isEdit", false));
        // The edit result replaces the tapped row, row 0.
        shadow.receiveResult(edit.intent, Activity.RESULT_OK, new Intent().putExtra("result", true).putExtra("rule", new rule("d1", "乙2", "http://127.0.0.1/b")));
        assertEquals("乙2", ((rule) screen.rules.get(0)).getTitle());

        screen.binding.fab.performClick();
        chooseOption("本地导入");
        // After the tap on row 0, rows 1 and 2 of the sheet hold the stored rules s1 and s2, as
        // the checks below show.
        RecyclerView sheet = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class);
        clickRow(sheet, 0, false);
        clickRow(sheet, 2, true);
        // The long press plus positive button deletes s2 from the database itself, not only from
        // the sheet.
        press(AlertDialog.BUTTON_POSITIVE);
        assertNull(LitePal.where("ruleID = ?", "s2").findFirst(rule.class));
        clickRow(sheet, 1, false);
        // Tapping s1 copies it into the draft as the fourth rule.
        assertEquals("库规则", ((rule) screen.rules.get(3)).getTitle());

        // Rows go [乙2, 甲, 丙, 库规则]; removing row 2 leaves three, and the drag then swaps the first
        // two, giving [甲, 乙2, 库规则].
        clickRow(list, 2, true);
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(3, screen.rules.size());
        drag(list, 1, 0);

        // Pressing back ends the screen with the `rules` result read below.
        find(screen.binding.toolbar, ImageButton.class).performClick();
        ArrayList returned = (ArrayList) shadow.getResultIntent().getSerializableExtra("rules");
        assertEquals("甲|乙2|库规则", ((rule) returned.get(0)).getTitle() + "|" + ((rule) returned.get(1)).getTitle() + "|" + ((rule) returned.get(2)).getTitle());
        // The third row gets sort 2, so returned rules are renumbered 0, 1, 2 by position,
        // whatever their earlier sorts were.
        assertEquals(2, ((rule) returned.get(2)).getSort());

        // exported and imported into an empty library, the copied rule stays in the group it was copied into
        draft.setRuleArrayList(returned);
        // Wraps the returned draft group in a subscription and exports it to the cache file named
        // from the title and version typed below.
        subscribe sub = new subscribe();
        sub.setGroups(new ArrayList<>(java.util.List.of(draft)));
        outPutSubscribeActivity export = Robolectric.buildActivity(outPutSubscribeActivity.class, screen(outPutSubscribeActivity.class).putExtra("subscribe", sub)).setup().get();
        export.binding.titleInput.setText("草稿订阅");
        export.binding.authorInput.setText("作者");
        export.binding.versionInput.setText("1");
        export.binding.exportButton.performClick();
        // Clearing both tables makes the import land in an empty library, so the lookups below can
        // find only imported rows.
        LitePal.deleteAll(rule.class);
        LitePal.deleteAll(ruleGroup.class);
        // The exported file name follows subscribe_<title>_v<version>.txt, built here from the
        // inputs set above.
        Intent imported = screen(inputRulesActivity.class).putExtra("subscribe", SubscribeParser.parse(new String(
                Files.readAllBytes(new File(export.getCacheDir(), "subscribe_草稿订阅_v1.txt").toPath()), StandardCharsets.UTF_8)));
        Robolectric.buildActivity(inputRulesActivity.class, imported).setup().get().binding.actionButton.performClick();
        rule copied = LitePal.where("title = ?", "库规则").findFirst(rule.class);
        // The copied rule's groupID points at the draft group, not at the library group it was
        // copied from.
        assertEquals("草稿", LitePal.where("groupID = ?", copied.getGroupID()).findFirst(ruleGroup.class).getTitle());
        // No group named after the source group was created by the import.
        assertNull(LitePal.where("title = ?", "库").findFirst(ruleGroup.class));
    }

    @Test
    public void exportChecksItsFieldsSavesAndSharesTheSubscriptionText() throws Exception {
        // Starts from the export text that SubscriptionImportTest's servers and files also use, so
        // the screen opens with that subscription's url and groups.
        subscribe sub = SubscribeParser.parse(SubscriptionImportTest.exportText(1, "站一"));
        outPutSubscribeActivity export = Robolectric.buildActivity(outPutSubscribeActivity.class, screen(outPutSubscribeActivity.class).putExtra("subscribe", sub)).setup().get();
        assertEquals("http://127.0.0.1/sub", export.binding.urlInput.getText().toString());
        // An empty title blocks the export and sets the error on the title layout.
        export.binding.titleInput.setText("");
        export.binding.exportButton.performClick();
        assertEquals("请输入订阅名字", String.valueOf(export.binding.titleLayout.getError()));

        export.binding.titleInput.setText("我的订阅");
        export.binding.versionInput.setText("3");
        export.binding.exportButton.performClick();
        // The title and version fill the cache file name; reading the file back checks that the
        // version and rule IDs survive the round trip.
        File shared = new File(export.getCacheDir(), "subscribe_我的订阅_v3.txt");
        subscribe back = SubscribeParser.parse(new String(Files.readAllBytes(shared.toPath()), StandardCharsets.UTF_8));
        assertEquals(3, back.getVersion());
        assertEquals("sr2", back.getGroups().get(0).getRuleArrayList().get(1).getRuleID());
        // No app takes ACTION_SEND here, so the code starts the bare intent instead of the chooser.
        Intent send = shadowOf(export).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The stream Uri carries the app's FileProvider authority, so the cache file is shared
        // through a content Uri.
        assertEquals("com.elderex.search.fileProvider", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        // The typed title is kept in MMKV under `draft_title`.
        assertEquals("我的订阅", MMKV.defaultMMKV().decodeString("draft_title"));

        // The save button writes to this absolute Download path, which on the host is a real path
        // on disk.
        File saved = new File("/storage/emulated/0/Download/subscribe_我的订阅_v3.txt");
        try {
            export.binding.saveButton.performClick();
            idle();
            assertEquals("保存成功，存储路径：" + saved.getPath(), alertMessage());
            assertTrue(saved.getName(), saved.exists());
        } finally {
            // The path is the device's Download folder; on the host the folders it made go again.
            saved.delete();
            // Deletes each parent folder while `delete` succeeds; it fails on the first folder
            // that is not empty or does not exist, and that ends the loop.
            for (File dir = saved.getParentFile(); dir != null && dir.delete(); dir = dir.getParentFile()) {
            }
        }
    }

    @Test
    public void managerListsSubscriptionsTogglesSyncShowsInfoAndDeletes() {
        // Of the two rss rows, only the first has an author and version set, which the info dialog
        // shows below.
        rss first = new rss();
        first.setTitle("订阅一");
        first.setAuthor("作者");
        first.setAuthorID("a1");
        first.setVersion(2);
        first.save();
        rss second = new rss();
        second.setTitle("订阅二");
        second.setAuthorID("a2");
        second.save();
        // The rule carries authorID a1, which ties it to the first subscription, so deleting that
        // subscription together with its rules removes it.
        rule brought = rule(group("g1", "视频", 1), "sr1", "站一", "http://127.0.0.1/1", 1);
        brought.setAuthorID("a1");
        brought.save();
        managerActivity manager = Robolectric.buildActivity(managerActivity.class).setup().get();
        RecyclerView list = (RecyclerView) manager.binding.recyclerView;
        assertEquals(2, manager.rssList.size());
        layout(list);

        // The row's switch turns off the first subscription's check flag in the database.
        find(list.findViewHolderForAdapterPosition(0).itemView, CompoundButton.class).performClick();
        assertFalse(LitePal.where("authorID = ?", "a1").findFirst(rss.class).isCheck());
        // a row reused for the other subscription leaves the one it showed before as it was
        list.getAdapter().bindViewHolder(list.findViewHolderForAdapterPosition(0), 1);
        assertFalse(LitePal.where("authorID = ?", "a1").findFirst(rss.class).isCheck());
        // The holder is bound back to position 0, so the next tap hits the first subscription.
        list.getAdapter().bindViewHolder(list.findViewHolderForAdapterPosition(0), 0);
        clickRow(list, 0, false);
        // A tap shows an info alert whose message begins with the author and version lines.
        assertTrue(alertMessage().startsWith("作者：作者\n版本：2"));

        // A long press plus the positive button deletes only the second subscription's row and
        // drops it from the shown list.
        clickRow(list, 1, true);
        press(AlertDialog.BUTTON_POSITIVE);
        assertNull(LitePal.where("authorID = ?", "a2").findFirst(rss.class));
        assertEquals(1, manager.rssList.size());
        clickRow(list, 0, true);
        // The neutral button on the long-press dialog removes the subscription together with its
        // rules, so sr1 goes and the empty view shows.
        press(AlertDialog.BUTTON_NEUTRAL);
        assertEquals(0, LitePal.findAll(rss.class).size());
        assertNull(LitePal.where("ruleID = ?", "sr1").findFirst(rule.class));
        assertEquals(View.VISIBLE, ((View) manager.binding.emptyLayout).getVisibility());
    }
}
