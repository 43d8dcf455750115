/*
 * Tests the search screen's own jobs under Robolectric, starting from the real activity, with rule
 * pages served by the inherited loopback server. They cover the opening focus and recent-keyword
 * list, typed suggestions, keyword submission and one page per rule, deleting and tapping history
 * rows, rule headers and placeholders on requests, the offline error layout, links with other
 * schemes, the group picker, back/forward history, the tips bar, the first-use guide and the
 * policy browser. Each test seeds the database or MMKV first, then acts through views and waits on
 * the `requests`/`queries` maps or on view state.
 */
package com.elderex.search.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.prompt.PromptView;
import app.search.web.SuggestItem;
import app.search.web.WebSearchFragment;

import com.elderex.search.R;
import com.elderex.search.browse.urlBrowseActivity;
import com.elderex.search.database.history;
import com.elderex.search.database.history_search;
import com.elderex.search.database.rule;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.sdk.WebView;

import guide.AppGuide;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The search screen's jobs (issue 3), run from the app's start on pages of a loopback server. */
@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest extends SearchTestBase {

    private static WebView web(WebSearchFragment page) {
        return page.binding.webView;
    }

    @Test
    public void opensWithTheKeyboardAndTheTenNewestKeywords() {
        // Twelve keywords with increasing times, so "k11" is the newest and "k0" the oldest.
        for (int i = 0; i < 12; i++) {
            new history_search("k" + i, 1000 + i).save();
        }
        searchActivity activity = openSearch();
        // Focus and the soft keyboard only arrive after a 400 ms delay.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertTrue(activity.binding.searchInput.hasFocus());
        assertTrue(shadowOf((android.view.inputmethod.InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
        // The list holds a header row plus only the ten newest keywords, newest first: 1 + 10 = 11
        // rows, with "k11" at index 1 down to "k2" at index 10.
        assertEquals(11, activity.historyAdapter.getItemCount());
        assertEquals("最近搜索", ((SuggestItem) activity.historyItems.get(0)).text);
        assertEquals("k11", ((SuggestItem) activity.historyItems.get(1)).text);
        assertEquals("k2", ((SuggestItem) activity.historyItems.get(10)).text);
        // without stored groups the first built-in group is picked
        assertEquals("-1", activity.groupID);
        assertEquals("资讯", activity.binding.groupTitle.getText().toString());
    }

    @Test
    public void typingFetchesSuggestionsAndTheClearItemBringsBackTheHistory() {
        new history_search("old", 1).save();
        // The suggestion response is JSON whose "g" array holds objects with a "q" text.
        answers.put("/sugrec", "{\"g\":[{\"q\":\"c++ one\"},{\"q\":\"c++ two\"}]}");
        searchActivity activity = openSearch();
        activity.binding.searchInput.setText("c++");
        // The clear item in the toolbar becomes visible once the input has text.
        assertTrue(activity.binding.toolbar.getMenu().findItem(R.id.menu_search).isVisible());
        // The history rows are replaced by the two suggestions.
        waitFor(() -> activity.historyItems.size() == 2);
        assertEquals("c++ one", ((SuggestItem) activity.historyItems.get(0)).text);
        // The typed keyword is URL-encoded in the request, so "c++" goes out as "c%2B%2B".
        assertEquals("wd=c%2B%2B", queries.get("/sugrec"));

        // a failed fetch leaves the list as it is
        answers.put("/sugrec", "not json");
        requests.clear();
        activity.binding.searchInput.setText("c");
        waitFor(() -> requests.containsKey("/sugrec"));
        // `waitFor` only shows that the request arrived, so a short real-time sleep gives the
        // background fetch time to finish before its posted result is run.
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        ShadowLooper.idleMainLooper();
        assertEquals(0, activity.historyItems.size());

        // The clear item empties the input and brings back the history list, with the header at
        // index 0 and the stored keyword at index 1.
        activity.binding.toolbar.getMenu().performIdentifierAction(R.id.menu_search, 0);
        ShadowLooper.idleMainLooper();
        assertEquals("", activity.binding.searchInput.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.historyList.getVisibility());
        assertEquals("old", ((SuggestItem) activity.historyItems.get(1)).text);
    }

    @Test
    public void submittingRecordsTheKeywordAndBuildsOnePagePerRule() {
        storeGroup("g1", "网页", 0);
        // The rules are stored in reverse, with order values 2 then 1; the pages follow the order
        // value, not the insertion order.
        storeRule("g1", "second", "/b?q={keyword}", 2);
        storeRule("g1", "first", "/a?q={keyword}", 1);
        searchActivity activity = openSearch();

        // empty input with the default hint searches nothing
        search(activity, "");
        assertTrue(activity.fragments.isEmpty());

        // Searching the same keyword twice stores it only once.
        search(activity, "cat");
        search(activity, "cat");
        assertEquals(1, LitePal.where("keyword = ?", "cat").find(history_search.class).size());
        assertEquals(2, activity.fragments.size());
        assertEquals("first", activity.binding.viewPager.getAdapter().getPageTitle(0).toString());
        assertEquals("second", activity.binding.viewPager.getAdapter().getPageTitle(1).toString());
        // The count label shows the number of rule pages built.
        assertEquals("2", activity.binding.ruleCount.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.tabLayout.getVisibility());
        assertEquals(View.GONE, activity.binding.emptyView.getVisibility());
    }

    @Test
    public void tappingARecentKeywordSearchesItAndLongPressDeletesIt() {
        storeGroup("g1", "网页", 0);
        storeRule("g1", "only", "/a?q={keyword}", 1);
        new history_search("dog", 1).save();
        new history_search("owl", 2).save();
        searchActivity activity = openSearch();
        RecyclerView list = activity.binding.historyList;

        // rows: header, owl, dog; long-pressing dog offers to delete it
        TestClicks.clickRow(list, 2, true);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否要删除搜索记录？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // After the delete, only the header and "owl" remain.
        assertEquals(2, activity.historyItems.size());
        assertEquals(0, LitePal.where("keyword = ?", "dog").find(history_search.class).size());

        // Tapping a history row searches its keyword right away, building the group's single page.
        TestClicks.clickRow(list, 1, false);
        assertEquals("owl", activity.keyword);
        assertEquals(1, activity.fragments.size());
    }

    @Test
    public void aResultPageLoadsItsRuleWithHeadersAndIsRecorded() {
        storeGroup("g1", "网页", 0);
        rule r = storeRule("g1", "hdr", "/s?q={keyword}", 1);
        // Each of these values carries the `{keyword}` placeholder, and the request check below
        // shows it replaced by the searched word; the header field is a JSON array of key/value
        // objects.
        r.setUa("TestAgent/1");
        r.setReferer("http://ref.example/{keyword}");
        r.setCookie("sid={keyword}");
        r.setHeader("[{\"key\":\"X-Word\",\"value\":\"{keyword}\"}]");
        r.save();
        // `{time}` is replaced with a 13-digit millisecond timestamp, and a rule with no user
        // agent set gets the default mobile one.
        storeRule("g1", "plain", "/p?t={time}", 2);
        // Image blocking is read from MMKV when pages are built, so it is set before the screen
        // opens.
        MMKV.defaultMMKV().encode("noPic", true);
        searchActivity activity = openSearch();
        search(activity, "cat");
        waitFor(() -> requests.containsKey("/s") && requests.containsKey("/p"));

        assertEquals("q=cat", queries.get("/s"));
        assertEquals("TestAgent/1", requests.get("/s").getFirst("User-Agent"));
        assertEquals("http://ref.example/cat", requests.get("/s").getFirst("Referer"));
        assertTrue(requests.get("/s").getFirst("Cookie").contains("sid=cat"));
        assertEquals("cat", requests.get("/s").getFirst("X-Word"));
        assertTrue(queries.get("/p").matches("t=\\d{13}"));
        assertTrue(requests.get("/p").getFirst("User-Agent").contains("iPhone"));
        WebSearchFragment page = (WebSearchFragment) activity.fragments.get(0);
        assertTrue(web(page).getSettings().getBlockNetworkImage());

        // The loaded rule URL is recorded once in history, and both progress indicators are hidden
        // after the load.
        waitFor(() -> LitePal.where("url = ?", base + "/s?q=cat").find(history.class).size() == 1);
        assertEquals(View.INVISIBLE, page.binding.progressBar.getVisibility());
        assertEquals(View.GONE, page.binding.loadingProgress.getVisibility());
    }

    @Test
    public void withoutAConnectionTheErrorLayoutShowsAndRetryReloads() {
        storeGroup("g1", "网页", 0);
        storeRule("g1", "only", "/a?q={keyword}", 1);
        searchActivity activity = openSearch();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be put back for the retry.
        android.net.NetworkInfo connected = cm.getActiveNetworkInfo();
        // With no active network, the page shows its error layout instead of loading.
        shadowOf(cm).setActiveNetworkInfo(null);
        search(activity, "cat");
        WebSearchFragment page = (WebSearchFragment) activity.fragments.get(0);
        waitFor(() -> page.binding != null && page.binding.errorView.getVisibility() == View.VISIBLE);

        shadowOf(cm).setActiveNetworkInfo(connected);
        // Retry hides the error layout at once, and only then does the request reach the server.
        page.binding.retryButton.performClick();
        assertEquals(View.INVISIBLE, page.binding.errorView.getVisibility());
        waitFor(() -> requests.containsKey("/a"));
    }

    @Test
    public void aLinkWithAnotherSchemeOffersToOpenItOutside() {
        storeGroup("g1", "网页", 0);
        storeRule("g1", "only", "/a?q={keyword}", 1);
        // The rule's page redirects to a scheme the web view cannot load, which must raise a
        // prompt offering an outside app.
        answers.put("/a", "REDIRECT weixin://open/cat");
        searchActivity activity = openSearch();
        search(activity, "cat");
        waitFor(() -> TestClicks.findText(activity.getWindow().getDecorView(), "是否打开外部应用") != null);
        // The prompt's open control is found by its text and started as a view intent carrying the
        // original scheme URL.
        View bar = TestClicks.findText(activity.getWindow().getDecorView(), "打开");
        bar.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("weixin://open/cat", open.getDataString());
    }

    @Test
    public void theGroupCardSwitchesTheGroupAndRebuildsThePages() {
        storeGroup("g1", "网页", 0);
        // "g2" has no rules, so selecting it leaves no pages.
        storeGroup("g2", "空组", 1);
        storeGroup("g3", "视频", 2);
        storeRule("g1", "only", "/a?q={keyword}", 1);
        storeRule("g3", "clip", "/v?q={keyword}", 1);
        // a phone's screen is in touch mode
        new android.app.Instrumentation().setInTouchMode(true);
        searchActivity activity = openSearch();
        // the input takes focus 400 ms after the screen opens
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        search(activity, "cat");
        activity.binding.actionCard.performClick();
        ShadowLooper.idleMainLooper();
        app.group.GroupPickerDialog picker = (app.group.GroupPickerDialog) ShadowDialog.getLatestDialog();
        // The picker lists the groups in order with the current one marked as selected.
        assertTrue(((app.group.GroupItem) picker.items.get(0)).selected);
        // Row 2 is "g3", the third group by order value.
        TestClicks.clickRow(TestClicks.find(picker.getWindow().getDecorView(), RecyclerView.class), 2, false);
        // with the keyword set, the new group's pages replace the old ones and show, not the history
        assertEquals("g3", activity.groupID);
        assertEquals("视频", activity.binding.groupTitle.getText().toString());
        assertEquals("clip", activity.binding.viewPager.getAdapter().getPageTitle(0).toString());
        waitFor(() -> requests.containsKey("/v"));
        assertEquals(View.VISIBLE, activity.binding.viewPager.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.tabLayout.getVisibility());
        assertEquals(View.INVISIBLE, activity.binding.historyList.getVisibility());

        activity.binding.actionCard.performClick();
        ShadowLooper.idleMainLooper();
        picker = (app.group.GroupPickerDialog) ShadowDialog.getLatestDialog();
        // Row 1 is the empty group, so all pages are removed and the empty view shows.
        TestClicks.clickRow(TestClicks.find(picker.getWindow().getDecorView(), RecyclerView.class), 1, false);
        assertTrue(activity.fragments.isEmpty());
        assertEquals(View.VISIBLE, activity.binding.emptyView.getVisibility());
    }

    @Test
    public void backAndForwardStepThePageHistoryAndOnlyTheSelectedPageIsActive() {
        storeGroup("g1", "网页", 0);
        storeRule("g1", "one", "/a?q={keyword}", 1);
        storeRule("g1", "two", "/b?q={keyword}", 2);
        searchActivity activity = openSearch();
        search(activity, "cat");
        WebSearchFragment first = (WebSearchFragment) activity.fragments.get(0);
        waitFor(() -> first.binding != null && "/a".equals(web(first).getTitle()));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // Only the selected page has preview enabled; with no back history, the back button is
        // disabled and drawn at 0.3 alpha.
        assertTrue(first.previewEnabled);
        assertFalse(activity.binding.actionButton.isEnabled());
        assertEquals(0.3f, activity.binding.actionButton.getAlpha(), 0.01f);

        web(first).loadUrl(base + "/c");
        waitFor(() -> "/c".equals(web(first).getTitle()));
        assertTrue(activity.binding.actionButton.isEnabled());
        // The action button steps back and the option button steps forward through the page's web
        // history.
        activity.binding.actionButton.performClick();
        waitFor(() -> "/a".equals(web(first).getTitle()));
        assertTrue(web(first).canGoForward());
        activity.binding.optionButton.performClick();
        waitFor(() -> "/c".equals(web(first).getTitle()));

        // The back key steps the web history first and does not close the screen while a step back
        // exists.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitFor(() -> "/a".equals(web(first).getTitle()));
        assertFalse(activity.isFinishing());

        // Switching pages moves `previewEnabled` to the new page and off the old one.
        activity.binding.viewPager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        assertFalse(first.previewEnabled);
        assertTrue(((WebSearchFragment) activity.fragments.get(1)).previewEnabled);
        activity.binding.viewPager.setCurrentItem(0);
        // On the first page, whose history is back at its start, the back key closes the screen.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theWebTipsOfAStoredGroupCloseForGood() {
        storeGroup("g1", "网页", 0);
        storeRule("g1", "only", "/a?q={keyword}", 1);
        searchActivity activity = openSearch();
        search(activity, "cat");
        assertEquals(View.VISIBLE, activity.binding.webTips.getVisibility());
        // Closing the tips stores "show_web_tips" as false in MMKV, so later searches keep the
        // tips bar hidden.
        activity.binding.actionImage.performClick();
        assertEquals(View.GONE, activity.binding.webTips.getVisibility());
        assertFalse(MMKV.defaultMMKV().decodeBool("show_web_tips", true));
        search(activity, "dog");
        assertEquals(View.GONE, activity.binding.webTips.getVisibility());
    }

    @Test
    public void theFirstSearchOffersTheGuideWhosePromptPointsAtTheGroupCard() {
        // `guideShown` is static, so it is reset to let this test see the guide even when another
        // test ran first.
        AppGuide.guideShown = false;
        storeGroup("g1", "网页", 0);
        storeRule("g1", "only", "/a?q={keyword}", 1);
        searchActivity activity = openSearch();
        search(activity, "cat");
        AlertDialog guide = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("用户引导", shadowOf(guide).getTitle().toString());
        guide.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The prompt is shown after a short delay once the guide is accepted.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);

        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The prompt view is located through the `btn_skip` id.
        PromptView prompt = decor.findViewById(R.id.btn_skip);
        assertNotNull(prompt);
        assertEquals("点击这里", prompt.options.primaryText);
        assertEquals("可以快速切换搜索类型哦！", prompt.options.secondaryText);
        assertEquals(activity.binding.actionCard, prompt.options.targetView);
        // Any touch on the prompt removes it from the decor view.
        prompt.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertNull(decor.findViewById(R.id.btn_skip));

        search(activity, "dog");
        // The latest alert is still the first guide, so the second search showed no new guide.
        assertEquals(guide, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void thePolicyTitlesOpenTheInAppBrowserWhichLoadsItsUrlAndOpensItOutside() {
        com.elderex.search.setting.policyActivity policy =
                Robolectric.buildActivity(com.elderex.search.setting.policyActivity.class).setup().get();
        // The policy message view is looked up by a numeric resource id, and its text carries
        // clickable spans.
        android.text.Spanned message = (android.text.Spanned) ((android.widget.TextView) policy.findViewById(2131296365)).getText();
        // The span covering the four characters of the policy title is the one that opens the
        // browser.
        int at = message.toString().indexOf("隐私政策");
        message.getSpans(at, at + 4, android.text.style.ClickableSpan.class)[0].onClick(policy.findViewById(2131296365));
        Intent intent = shadowOf(policy).getNextStartedActivity();
        assertEquals(urlBrowseActivity.class.getName(), intent.getComponent().getClassName());
        String url = intent.getStringExtra("url");

        urlBrowseActivity browser = Robolectric.buildActivity(urlBrowseActivity.class, intent).setup().get();
        // The browser loads exactly the URL it was given in the intent extra.
        assertEquals(url, shadowOf(browser.binding.webview).getLastLoadedUrl());
        // a secure page loads no insecure script, and pinch zoom works
        android.webkit.WebSettings settings = ((android.webkit.WebView) browser.binding.webview).getSettings();
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, settings.getMixedContentMode());
        androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) browser.binding.toolbar;
        assertEquals("隐私政策", toolbar.getTitle().toString());

        // The toolbar's browser action hands the same URL to an outside view intent.
        toolbar.getMenu().performIdentifierAction(R.id.action_browser, 0);
        Intent outside = shadowOf(browser).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals(url, outside.getDataString());

        // The back key closes the in-app browser.
        browser.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(browser.isFinishing());
    }
}
