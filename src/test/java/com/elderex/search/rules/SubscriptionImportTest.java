/*
 * Tests how subscriptions reach the rule library. A picked file or a fetched link is parsed and
 * opens `inputRulesActivity`, which writes the selected rules and the rss row. The share menu
 * opens `createGroupActivity`, and starting the library syncs checked subscriptions to newer
 * versions. A loopback HttpServer started in `setUp` answers /sub with version 1, /v2 with version
 * 2, and any other path with text that is no subscription; `tearDown` stops it. Network work runs
 * off the main thread, so those tests poll with `waitFor`, while file picks are answered by hand
 * through ShadowActivity in `pickFile`.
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
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.elderex.search.database.rss;
import com.elderex.search.database.rule;
import com.elderex.search.database.ruleGroup;
import com.elderex.search.entity.subscribe;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.adapter.DialogHelper;
import app.rule.ui.RuleGroupsFragment;
import parser.SubscribeParser;

/** Issue 6, jobs 1 to 4 and 9: subscriptions into the library, by file, link, import screen and sync. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionImportTest {
    /**
     * The server binds port 0, so the system picks a free port, and `base` is rebuilt from that
     * port for each test.
     */
    private HttpServer server;
    private String base;

    /** A subscription as the export writes it: group 视频 with rules sr1 and sr2. */
    static String exportText(int version, String firstTitle) {
        return "<JSON>{\"author\":\"作者\",\"authorID\":\"a1\",\"title\":\"订阅\",\"url\":\"http://127.0.0.1/sub\","
                + "\"version\":" + version + ",\"updatetime\":0,\"groups\":[{\"groupID\":\"sg1\",\"title\":\"视频\","
                + "\"sort\":0,\"authorID\":\"a1\",\"ruleArrayList\":["
                + "{\"title\":\"" + firstTitle + "\",\"url\":\"http://127.0.0.1/1?q={keyword}\",\"ruleID\":\"sr1\",\"groupID\":\"sg1\",\"groupTitle\":\"视频\",\"authorID\":\"a1\",\"sort\":0},"
                + "{\"title\":\"站二\",\"url\":\"http://127.0.0.1/2?q={keyword}\",\"ruleID\":\"sr2\",\"groupID\":\"sg1\",\"groupTitle\":\"视频\",\"authorID\":\"a1\",\"sort\":1}]}]}</JSON>";
    }

    /**
     * Writes the text as UTF-8 into a temp file in the cache dir and returns its file Uri, which
     * the tests hand back as the picked document.
     */
    static Uri file(String text) throws Exception {
        File file = File.createTempFile("sub", ".txt", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return Uri.fromFile(file);
    }

    @Before
    public void setUp() throws Exception {
        init();
        // A backlog of 0 lets the server use its default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // /sub serves version 1 and /v2 serves version 2 with a changed first title; any other
            // path gets plain text that does not parse as a subscription.
            byte[] body = (path.equals("/sub") ? exportText(1, "站一") : path.equals("/v2") ? exportText(2, "站一新") : "no subscription here")
                    .getBytes(StandardCharsets.UTF_8);
            // The length is the byte count, not the character count, since non-ASCII titles take
            // several bytes each in UTF-8.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Answers the fragment's open-document request with the text as a file, then returns the next
     * started activity that is not a picker, or null if none was started.
     */
    private static Intent pickFile(RuleGroupsFragment lib, String text) throws Exception {
        ShadowActivity shadow = shadowOf(lib.getActivity());
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.getAction());
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(file(text)));
        idle();
        Intent next = shadow.getNextStartedActivity();
        // Skips any further open-document requests in the queue, so only the screen started after
        // parsing is returned.
        while (next != null && Intent.ACTION_OPEN_DOCUMENT.equals(next.getAction())) {
            next = shadow.getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void fileImportOpensTheImportScreenAndRefusesAFileThatIsNoSubscription() throws Exception {
        RuleGroupsFragment lib = library();
        ((View) lib.binding.fab).performClick();
        chooseOption("本地导入");
        Intent open = pickFile(lib, exportText(1, "站一"));
        assertEquals(inputRulesActivity.class.getName(), open.getComponent().getClassName());
        subscribe parsed = (subscribe) open.getSerializableExtra("subscribe");
        assertEquals("视频", parsed.getGroups().get(0).getTitle());
        assertEquals(2, parsed.getGroups().get(0).getRuleArrayList().size());

        ((View) lib.binding.fab).performClick();
        chooseOption("本地导入");
        // Text that is no subscription starts nothing, so `pickFile` returns null and a toast
        // reports the failure.
        assertNull(pickFile(lib, "hello"));
        assertEquals("不是有效的订阅", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void linkImportChecksTheUrlFetchesItAndReportsBadAnswersAndNetworkErrors() throws Exception {
        RuleGroupsFragment lib = library();
        ShadowActivity shadow = shadowOf(lib.getActivity());
        ((View) lib.binding.fab).performClick();
        chooseOption("链接导入");
        // A non-http scheme is refused with a toast before any request is made.
        input("ftp://127.0.0.1/sub");
        assertEquals("请输入订阅网址", ShadowToast.getTextOfLatestToast());

        ((View) lib.binding.fab).performClick();
        chooseOption("链接导入");
        input(base + "/sub");
        // The fetch runs off the main thread, so the test polls until a started activity is
        // queued.
        waitFor(() -> shadow.peekNextStartedActivity() != null);
        Intent open = shadow.getNextStartedActivity();
        assertEquals(inputRulesActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("订阅", ((subscribe) open.getSerializableExtra("subscribe")).getTitle());
        // The progress dialog is cleared once the fetch succeeds.
        assertNull(DialogHelper.getInstance().progressDialog);

        ((View) lib.binding.fab).performClick();
        chooseOption("链接导入");
        // /bad returns text that is no subscription, which ends in the invalid-subscription toast.
        input(base + "/bad");
        waitFor(() -> "不是有效的订阅".equals(ShadowToast.getTextOfLatestToast()));

        // With the server stopped, the request fails, the network error toast shows, and the
        // progress dialog is cleared on that path too.
        server.stop(0);
        ((View) lib.binding.fab).performClick();
        chooseOption("链接导入");
        input(base + "/sub");
        waitFor(() -> "获取订阅失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(DialogHelper.getInstance().progressDialog);
    }

    @Test
    public void importScreenSelectsRowsAndImportsTheSelectedOnesIntoTheLibrary() throws Exception {
        // A stored rule sr1 and an rss row with the same authorID a1 already exist, so the import
        // updates them instead of adding new rows.
        ruleGroup video = group("g1", "视频", 1);
        rule(video, "sr1", "旧站一", "http://127.0.0.1/old", 1);
        rss earlier = new rss();
        earlier.setAuthorID("a1");
        earlier.save();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), inputRulesActivity.class)
                .putExtra("subscribe", SubscribeParser.parse(exportText(1, "站一")));
        inputRulesActivity screen = Robolectric.buildActivity(inputRulesActivity.class, intent).setup().get();
        RecyclerView list = screen.binding.recyclerView;
        // The three items are the group row and its two rules; rows 0 and 2 start selected.
        assertEquals(3, screen.ruleItems.size());
        assertTrue(screen.ruleItems.get(0).selected && screen.ruleItems.get(2).selected);
        assertTrue(screen.binding.actionButton.isEnabled());

        // With every row selected, select-all clears them all and disables the import button.
        clickText(screen.binding.toolbar, "全选");
        assertFalse(screen.ruleItems.get(1).selected);
        assertFalse(screen.binding.actionButton.isEnabled());
        // Tapping the group row selects all of its rules again.
        clickRow(list, 0, false);
        assertTrue(screen.ruleItems.get(1).selected && screen.ruleItems.get(2).selected);
        assertTrue(screen.binding.actionButton.isEnabled());
        // Deselecting a rule also clears the group row, since the group is no longer fully
        // selected.
        clickRow(list, 2, false);
        assertFalse(screen.ruleItems.get(2).selected);
        assertFalse(screen.ruleItems.get(0).selected);

        // Only sr1 is imported: it takes the new title but keeps its local group g1, sr2 is not
        // added, and the single rss row gets the subscription's title.
        screen.binding.actionButton.performClick();
        assertEquals(1, LitePal.findAll(rss.class).size());
        assertEquals("订阅", LitePal.findAll(rss.class).get(0).getTitle());
        assertEquals(1, LitePal.findAll(ruleGroup.class).size());
        rule imported = LitePal.where("ruleID = ?", "sr1").findFirst(rule.class);
        assertEquals("站一", imported.getTitle());
        assertEquals("g1", imported.getGroupID());
        assertNull(LitePal.where("ruleID = ?", "sr2").findFirst(rule.class));
        // `get(0)` assumes the import's broadcast is the first one sent in the test.
        assertEquals("libraryFragment", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void shareRulesOpensTheSubscriptionEditorEmptyFromAFileOrWithTheStoredRules() throws Exception {
        ruleGroup web = group("g1", "网页", 1);
        rule(web, "r1", "甲", "http://127.0.0.1/a", 1);
        RuleGroupsFragment lib = library();
        Toolbar toolbar = (Toolbar) lib.binding.toolbar;
        ShadowActivity shadow = shadowOf(lib.getActivity());

        // The share menu has three entries: an empty editor, an editor filled from the stored
        // rules with `isEdit` true, and an editor filled from a picked file.
        clickText(toolbar, "分享规则");
        chooseOption("创建新订阅");
        Intent empty = shadow.getNextStartedActivity();
        assertEquals(createGroupActivity.class.getName(), empty.getComponent().getClassName());
        assertFalse(empty.getBooleanExtra("isEdit", false));

        clickText(toolbar, "分享规则");
        chooseOption("使用本机规则");
        Intent local = shadow.getNextStartedActivity();
        assertTrue(local.getBooleanExtra("isEdit", false));
        ruleGroup shared = ((subscribe) local.getSerializableExtra("subscribe")).getGroups().get(0);
        assertEquals("甲", shared.getRuleArrayList().get(0).getTitle());

        clickText(toolbar, "分享规则");
        chooseOption("从本地导入");
        Intent fromFile = pickFile(lib, exportText(1, "站一"));
        assertEquals(createGroupActivity.class.getName(), fromFile.getComponent().getClassName());
        assertEquals("订阅", ((subscribe) fromFile.getSerializableExtra("subscribe")).getTitle());
    }

    @Test
    public void syncAtStartStoresANewerVersionOfACheckedSubscription() throws Exception {
        ruleGroup video = group("g1", "视频", 1);
        rule(video, "sr1", "站一", "http://127.0.0.1/1", 1);
        // The unchecked row comes first, so the sync has passed it when the checked one is done.
        rss off = new rss();
        off.setAuthorID("b1");
        off.setUrl(base + "/v2");
        off.setVersion(1);
        // `setCheck(false)` opts this row out of the sync.
        off.setCheck(false);
        off.save();
        rss synced = new rss();
        synced.setAuthorID("a1");
        synced.setUrl(base + "/v2");
        synced.setVersion(1);
        // `check` is left at its default for this row, which the sync treats as on, as the version
        // bump below shows.
        synced.save();

        // Starting the library triggers the sync off the main thread, so the test waits until the
        // version reaches 2.
        library();
        waitFor(() -> LitePal.where("authorID = ?", "a1").findFirst(rss.class).getVersion() == 2);
        // The newer version renames sr1 and adds sr2 into the existing local group g1, not into
        // the subscription's own group sg1.
        assertEquals("站一新", LitePal.where("ruleID = ?", "sr1").findFirst(rule.class).getTitle());
        assertEquals("g1", LitePal.where("ruleID = ?", "sr2").findFirst(rule.class).getGroupID());
        // The unchecked subscription keeps version 1, although its url serves version 2.
        assertEquals(1, LitePal.where("authorID = ?", "b1").findFirst(rss.class).getVersion());
    }
}
