/*
 * Drives the tools of a loaded result page on the search screen under Robolectric. Each test
 * stores a group and rules, searches, and waits until the pages from the loopback server have
 * loaded. It then works the tool sheet, the resource bar and its dialog, the download prompt, the
 * preview grid, or full-screen video. The helpers chain together: `searchLoaded` yields an
 * activity with its first page ready, `openSheet` shows the sheet, and `entry` taps one sheet row
 * and hands back whatever activity that started. The `answers`, `requests`, `queries` and `base`
 * state is inherited and shared by every step of a test.
 */
package com.elderex.search.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SearchMenuDialog;
import app.preview.PreviewItem;
import app.search.web.BrowserChromeClient;
import app.search.web.BrowserWebClient;
import app.search.web.ResourceActionDialogCallback;
import app.search.web.WebSearchFragment;

import com.elderex.search.browse.htmlActivity;
import com.elderex.search.database.history;
import com.elderex.search.rules.createSingleRuleActivity;
import com.elderex.search.search.preview.previewActivity;
import com.elderex.search.setting.settingActivity;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The tools on the current result page (issue 4), run from the app's start on loopback pages. */
@RunWith(RobolectricTestRunner.class)
public class PageToolsTest extends SearchTestBase {
    /**
     * A fixed magnet link that the resource tests embed in page content; because they later
     * compare `pageUrl` and clipboard text against this exact string, detection must pass it
     * through unchanged.
     */
    private static final String MAGNET = "magnet:?xt=urn:btih:0123456789abcdef0123456789abcdef01234567";

    /** Searches "cat" in a stored group whose rules are the given paths, until the first page is loaded and active. */
    private searchActivity searchLoaded(String... paths) {
        // All rules share group "g1", so the one search produces one page per given path.
        storeGroup("g1", "网页", 0);
        // The index serves as both the rule-name suffix and its order value, so `fragments.get(0)`
        // is always the page for the first path.
        for (int i = 0; i < paths.length; i++) {
            storeRule("g1", "r" + i, paths[i], i);
        }
        searchActivity activity = openSearch();
        search(activity, "cat");
        WebSearchFragment first = (WebSearchFragment) activity.fragments.get(0);
        // The title stays null until the web view has finished a load, and `binding` is null
        // before the fragment has created its view, so both are checked.
        waitFor(() -> first.binding != null && first.binding.webView.getTitle() != null);
        // Advances the main looper a further 500 ms so work posted after the load runs before the
        // test starts tapping; the same wait precedes the `previewEnabled` check in the screen
        // tests.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        return activity;
    }

    /**
     * Every tool entry is reached through this sheet, which the tool button opens.
     */
    private static SearchMenuDialog openSheet(searchActivity activity) {
        activity.binding.toolButton.performClick();
        // The dialog is only shown once the click's queued main-thread work has run.
        ShadowLooper.idleMainLooper();
        // Casts the most recent dialog, so this fails with a `ClassCastException` if some other
        // dialog appeared after the sheet.
        return (SearchMenuDialog) ShadowDialog.getLatestDialog();
    }

    /** Opens the sheet, taps one entry, and returns the activity it started (or null). */
    private static Intent entry(searchActivity activity, Function<SearchMenuDialog, View> row) {
        SearchMenuDialog sheet = openSheet(activity);
        row.apply(sheet).performClick();
        ShadowLooper.idleMainLooper();
        // Every entry is required to dismiss the sheet, whatever else it does.
        assertFalse(sheet.isShowing());
        // This pops the oldest started intent that has not been read yet, or returns null when
        // nothing was started, so intents left unread by earlier steps would come back here first.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String clip() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip, which throws if nothing has ever been copied.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void theMenuSheetShowsThePageStatesAndEachEntryDoesItsJob() {
        searchActivity activity = searchLoaded("/a?q={keyword}");
        String url = base + "/a?q=cat";
        SearchMenuDialog sheet = openSheet(activity);
        // Before any entry is used, the favour, image and desktop labels show their "off" wording.
        assertEquals("添加", sheet.binding.favorText.getText().toString());
        assertEquals("无图", sheet.binding.noPicText.getText().toString());
        assertEquals("桌面", sheet.binding.pcModeText.getText().toString());
        sheet.dismiss();

        // The first tap stores the page URL as a favoured history row.
        entry(activity, s -> s.binding.favorLayout);
        assertTrue(LitePal.isExist(history.class, "url = ? and isFavor = 1", url));
        // Reopening the sheet shows the favour label flipped; a second tap on the same row removes
        // the favour again.
        SearchMenuDialog again = openSheet(activity);
        assertEquals("已添加", again.binding.favorText.getText().toString());
        again.binding.favorLayout.performClick();
        assertFalse(LitePal.isExist(history.class, "url = ? and isFavor = 1", url));

        entry(activity, s -> s.binding.noPicLayout);
        // The image toggle is persisted in MMKV under "noPic" and is applied at once to the
        // current page's web view.
        assertTrue(MMKV.defaultMMKV().decodeBool("noPic", false));
        assertTrue(((WebSearchFragment) activity.fragments.get(0)).binding.webView.getSettings().getBlockNetworkImage());

        // Clearing the recorded requests lets the wait below detect the reload that the
        // desktop-mode toggle triggers.
        requests.clear();
        entry(activity, s -> s.binding.pcModeLayout);
        waitFor(() -> requests.containsKey("/a"));
        // The reload is sent with a desktop user agent instead of the mobile one.
        assertTrue(requests.get("/a").getFirst("User-Agent").contains("Macintosh"));

        entry(activity, s -> s.binding.copyLinkLayout);
        assertEquals(url, clip());

        // The source entry starts `htmlActivity` with the page source in the intent, and building
        // that activity shows the text.
        Intent source = entry(activity, s -> s.binding.viewSourceLayout);
        assertEquals(htmlActivity.class.getName(), source.getComponent().getClassName());
        htmlActivity html = Robolectric.buildActivity(htmlActivity.class, source).setup().get();
        // the page source as the web view hands it over (a quoted string)
        assertTrue(html.binding.tv.getText().toString().contains("title>/a"));

        // Share opens a chooser, while "open link" starts a view intent for the page URL.
        assertEquals(Intent.ACTION_CHOOSER, entry(activity, s -> s.binding.shareLayout).getAction());
        Intent outside = entry(activity, s -> s.binding.openLinkLayout);
        assertEquals(url, outside.getDataString());
        assertEquals(settingActivity.class.getName(), entry(activity, s -> s.binding.settingLayout).getComponent().getClassName());
        assertEquals(historyActivity.class.getName(), entry(activity, s -> s.binding.historyLayout).getComponent().getClassName());
        // The edit entry opens the rule editor flagged as an edit of the current rule.
        Intent edit = entry(activity, s -> s.binding.editRuleLayout);
        assertEquals(createSingleRuleActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getBooleanExtra("isEdit", false));

        requests.clear();
        // Refresh is detected only by the page path being requested again.
        entry(activity, s -> s.binding.refreshLayout);
        waitFor(() -> requests.containsKey("/a"));

        // Saving the source reports success in an alert whose message starts with the success
        // text.
        entry(activity, s -> s.binding.saveSourceLayout);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("保存网页源码成功"));

        entry(activity, s -> s.binding.findLayout);
        assertEquals("网页查找内容", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        // the action entry steps back like the screen's back button
        com.tencent.smtt.sdk.WebView web = currentPage(activity).binding.webView;
        // Loading a second page gives the web view a back step, so the action entry has somewhere
        // to go.
        web.loadUrl(base + "/c");
        waitFor(() -> "/c".equals(web.getTitle()));
        entry(activity, s -> s.binding.actionLayout);
        waitFor(() -> "/a".equals(web.getTitle()));

        // exit closes the screen, and the sheet's window with it
        openSheet(activity).binding.exitLayout.performClick();
        // `isFinishing` turns true as soon as `finish` is called, so no looper idle is needed.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aMagnetOrNetDiskLinkOnAPageShowsTheResourceBar() {
        // "/s" redirects to a page holding a magnet anchor; "/m" redirects to a page whose body
        // holds a net-disk link as plain text, not as a link.
        answers.put("/s", "REDIRECT /res");
        answers.put("/res", "<html><head><title>res</title></head><body><a href=\"" + MAGNET + "\">下载</a></body></html>");
        answers.put("/nd", "<html><head><title>nd</title></head><body>https://pan.baidu.com/s/1AbC</body></html>");
        answers.put("/m", "REDIRECT /nd");
        searchActivity activity = searchLoaded("/s?q={keyword}", "/m?q={keyword}");
        WebSearchFragment page = (WebSearchFragment) activity.fragments.get(0);
        // `isFavorite` turning true is what marks that a resource was found on the page, and
        // `pageUrl` then holds the found link rather than the page address.
        waitFor(() -> page.isFavorite);
        assertEquals(MAGNET, page.pageUrl);
        // Lets the posted update of the resource bar run before its visibility is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.binding.webBar.getVisibility());

        // The second rule's page is searched in the same way, so plain-text links are matched too.
        WebSearchFragment second = (WebSearchFragment) activity.fragments.get(1);
        waitFor(() -> second.isFavorite);
        assertEquals("https://pan.baidu.com/s/1AbC", second.pageUrl);

        // a page on a net-disk host counts at once, without the watch
        new BrowserWebClient(second).onPageFinished(second.binding.webView, "https://pan.quark.cn/s/9xY");
        assertEquals("https://pan.quark.cn/s/9xY", second.pageUrl);
    }

    @Test
    public void theResourceBarOpensCopiesAndFavouritesTheLink() {
        answers.put("/s", "REDIRECT /res");
        answers.put("/res", "<html><head><title>res</title></head><body>" + MAGNET + "</body></html>");
        searchActivity activity = searchLoaded("/s?q={keyword}");
        WebSearchFragment page = (WebSearchFragment) activity.fragments.get(0);
        // Waits until the magnet link has been detected, which makes the resource bar tappable.
        waitFor(() -> page.isFavorite);
        ShadowLooper.idleMainLooper();

        // Each tap on the bar opens a fresh dialog showing the found link; positive opens it,
        // negative copies it, neutral toggles its favour.
        activity.binding.webBar.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("嗅探到资源", shadowOf(dialog).getTitle().toString());
        assertEquals(MAGNET, shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a view intent whose data is the magnet link itself.
        assertEquals(MAGNET, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());

        activity.binding.webBar.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The copied text is the link with a label prefix, not the bare link.
        assertEquals("资源地址：" + MAGNET, clip());

        activity.binding.webBar.performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The neutral button's label reflects the favour state at the moment the dialog is built,
        // and it flips after each toggle.
        assertEquals("收藏", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(LitePal.isExist(history.class, "url = ? and isFavor = 1", MAGNET));

        activity.binding.webBar.performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("取消收藏", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(LitePal.isExist(history.class, "url = ? and isFavor = 1", MAGNET));

        // a net-disk link goes to its app when that is installed, else to a browser
        android.content.pm.PackageInfo netdisk = new android.content.pm.PackageInfo();
        netdisk.packageName = "com.baidu.netdisk";
        shadowOf(activity.getPackageManager()).installPackage(netdisk);
        // The callback is built directly against the page's `searchHost`, so its choice of target
        // is tested without opening any dialog.
        new ResourceActionDialogCallback(page.searchHost, "https://pan.baidu.com/s/1AbC", false, "").onConfirm();
        assertEquals("com.baidu.netdisk", shadowOf(activity).getNextStartedActivity().getPackage());
        new ResourceActionDialogCallback(page.searchHost, "https://pan.quark.cn/s/9xY", false, "").onConfirm();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://pan.quark.cn/s/9xY", browser.getDataString());
        // For a host whose app is not installed, the view intent carries no package and so
        // resolves to any browser.
        assertEquals(null, browser.getPackage());
    }

    @Test
    public void aDownloadLinkOffersToDownloadOutside() {
        storeGroup("g1", "网页", 0);
        storeRule("g1", "dl", "/dl?q={keyword}", 0);
        // The server answers this path with a file download instead of a page.
        answers.put("/dl", "DOWNLOAD report.zip");
        searchActivity activity = openSearch();
        search(activity, "cat");
        // Polls until the latest alert is the download prompt; a bare non-null check is not
        // enough, because other alerts may be shown first.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "下载文件".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The message begins with the file name on its own line, followed by a size line.
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("文件名：report.zip\n大小："));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // Accepting hands the original rule URL, with the keyword filled in, to an outside view
        // intent.
        assertEquals(base + "/dl?q=cat", open.getDataString());
    }

    // drawn for real, as the start command draws
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePreviewGridShowsEveryPageAndMovesThePagerToTheTappedOne() {
        // Native graphics mode makes the web views really draw, so a thumbnail file gets written
        // for each page.
        searchActivity activity = searchLoaded("/a?q={keyword}", "/b?q={keyword}");
        WebSearchFragment second = (WebSearchFragment) activity.fragments.get(1);
        waitFor(() -> second.binding != null && "/b".equals(second.binding.webView.getTitle()));
        // Tapping the action frame starts the preview screen for a result, passing every page's
        // title and thumbnail path plus the current pager position.
        activity.binding.actionFrame.performClick();
        ShadowActivity.IntentForResult forResult = shadowOf(activity).getNextStartedActivityForResult();
        Intent intent = forResult.intent;
        assertEquals(previewActivity.class.getName(), intent.getComponent().getClassName());
        ArrayList<PreviewItem> items = (ArrayList<PreviewItem>) intent.getSerializableExtra("list");
        assertEquals("/a", items.get(0).title);
        assertEquals("/b", items.get(1).title);
        assertTrue(new File(items.get(1).path).exists());
        assertEquals(0, intent.getIntExtra("pos", -1));

        // a thumbnail saved while the grid is open replaces its cell's placeholder
        new File(items.get(1).path).delete();
        ActivityController<previewActivity> previewController = Robolectric.buildActivity(previewActivity.class, intent).setup();
        previewActivity preview = previewController.get();
        RecyclerView grid = (RecyclerView) preview.binding.second;
        assertEquals(2, grid.getAdapter().getItemCount());
        // Laying out the grid first is needed because `findViewHolderForAdapterPosition` returns
        // null for rows that have not been laid out.
        Function<Integer, app.row.ItemRowBinding> cell = i -> {
            TestClicks.layout(grid);
            return ((app.preview.PreviewViewHolder) grid.findViewHolderForAdapterPosition(i)).binding;
        };
        assertEquals(View.VISIBLE, ((View) cell.apply(0).base).getVisibility());
        assertEquals(View.INVISIBLE, ((View) cell.apply(1).base).getVisibility());
        assertEquals(View.GONE, ((View) cell.apply(1).content).getVisibility());
        // Writing the thumbnail again while the grid is open must update that cell; after destroy,
        // no receiver for the "previewActivity" action may remain, which is how the preview learns
        // of the save.
        second.savePreview();
        waitFor(() -> ((View) cell.apply(1).content).getVisibility() == View.VISIBLE);

        // Tapping a cell finishes the preview with `RESULT_OK`.
        TestClicks.clickRow(grid, 1, false);
        assertTrue(preview.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        // Robolectric does not pass results between activities, so the result intent is fed back
        // by hand; the pager then moves to the tapped page.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, shadowOf(preview).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertEquals(1, activity.binding.viewPager.getCurrentItem());
        previewController.destroy();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent("previewActivity")));
    }

    @Test
    public void fullScreenVideoCoversTheWindowInLandscapeAndRestoresIt() {
        searchActivity activity = searchLoaded("/a?q={keyword}");
        WebSearchFragment page = (WebSearchFragment) activity.fragments.get(0);
        // Setting portrait first lets the test see that hiding the video restores this exact
        // orientation.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        BrowserChromeClient chrome = new BrowserChromeClient(page);
        View video = new FrameLayout(activity);
        boolean[] hidden = {false};
        // The flag array records whether the hide callback passed to `onShowCustomView` is
        // invoked.
        chrome.onShowCustomView(video, () -> hidden[0] = true);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Showing adds the video straight onto the decor view, switches to landscape and sets a
        // fixed combination of system UI visibility flags.
        assertEquals(decor, video.getParent());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(3846, decor.getSystemUiVisibility());

        // Hiding detaches the video, calls the callback and restores the orientation that was
        // requested before.
        chrome.onHideCustomView();
        assertEquals(null, video.getParent());
        assertTrue(hidden[0]);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }
}
