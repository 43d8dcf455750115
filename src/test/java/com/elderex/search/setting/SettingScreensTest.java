/*
 * Drives the home menu and the settings, about and open-source screens, and checks what each tap
 * stores in MMKV, copies or starts. Each test builds its activity with Robolectric and taps rows,
 * switches or toolbar items, or calls click handlers directly. It then reads the next recorded
 * intent, the clipboard or MMKV. nextStarted takes the recorded intent off the queue, so each
 * check sees only what the tap before it started.
 */
package com.elderex.search.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.elderex.search.MainActivity;
import com.elderex.search.R;
import com.elderex.search.UpdateServer;
import com.elderex.search.browse.urlBrowseActivity;
import com.elderex.search.rules.managerActivity;
import com.elderex.search.search.TestClicks;
import com.elderex.search.search.historyActivity;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** Issue 7 jobs 2 to 5: the home menu, settings, about and the open-source list. */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {
    /**
     * As a JUnit rule it is applied around every test method.
     */
    @Rule
    public final UpdateServer updates = new UpdateServer();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        LitePal.initialize(app);
    }

    /** Performs the toolbar menu item with this title, as a tap on it does. */
    static void tapMenu(Toolbar toolbar, String title) {
        // performIdentifierAction runs the item as a tap would. A missing title fails with an
        // AssertionError instead of passing silently.
        for (int i = 0; i < toolbar.getMenu().size(); i++) {
            if (title.contentEquals(toolbar.getMenu().getItem(i).getTitle())) {
                toolbar.getMenu().performIdentifierAction(toolbar.getMenu().getItem(i).getItemId(), 0);
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    private static String nextStarted(android.app.Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        // An implicit intent has no component, so its action is returned instead; null means
        // nothing was started.
        return next == null ? null : next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }

    @Test
    public void homeOpensSettingsAboutHistoryAndFavourites() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Toolbar toolbar = TestClicks.find(main.getWindow().getDecorView(), Toolbar.class);
        tapMenu(toolbar, "设置");
        assertEquals(settingActivity.class.getName(), nextStarted(main));
        tapMenu(toolbar, "关于");
        assertEquals(aboutActivity.class.getName(), nextStarted(main));
        // Job 1's entry points: the home page's History and Favourites buttons.
        main.findViewById(R.id.btn_history).performClick();
        Intent history = shadowOf(main).getNextStartedActivity();
        assertEquals(historyActivity.class.getName(), history.getComponent().getClassName());
        // The default is true, so this passes only if the extra is present and false.
        assertFalse(history.getBooleanExtra("isFavor", true));
        main.findViewById(R.id.btn_favorites).performClick();
        // Here the default is false, so the favourites button must set the extra to true.
        assertTrue(shadowOf(main).getNextStartedActivity().getBooleanExtra("isFavor", false));
    }

    @Test
    public void settingsSwitchesShowAndStoreTheirKeys() {
        // Two keys are stored first and must show as stored. The two left unset must show as on.
        MMKV.defaultMMKV().encode("noPic", true);
        MMKV.defaultMMKV().encode("block", false);
        settingActivity s = Robolectric.buildActivity(settingActivity.class).setup().get();
        MaterialSwitch autoCheck = s.findViewById(R.id.switch_auto_check);
        MaterialSwitch showFab = s.findViewById(R.id.switch_show_fab);
        assertTrue(autoCheck.isChecked());
        assertTrue(showFab.isChecked());
        assertTrue(((MaterialSwitch) s.findViewById(R.id.switch_no_pic)).isChecked());
        assertFalse(((MaterialSwitch) s.findViewById(R.id.switch_block)).isChecked());
        // A fixed string, so it must change whenever the version shown on screen does.
        assertEquals("版本：2.0.7", ((TextView) s.findViewById(R.id.version_input)).getText().toString());

        ((View) autoCheck.getParent()).performClick();   // the row
        showFab.performClick();                          // the switch itself
        ((View) s.findViewById(R.id.switch_no_pic).getParent()).performClick();
        ((View) s.findViewById(R.id.switch_block).getParent()).performClick();
        // Each default is the opposite of the expected value, so a key that was never written
        // fails.
        assertFalse(MMKV.defaultMMKV().getBoolean("auto_update", true));
        assertFalse(MMKV.defaultMMKV().getBoolean("showFab", true));
        assertFalse(MMKV.defaultMMKV().getBoolean("noPic", true));
        assertTrue(MMKV.defaultMMKV().getBoolean("block", false));
    }

    @Test
    public void settingsRowsOpenScreensShareAndCopy() {
        settingActivity s = Robolectric.buildActivity(settingActivity.class).setup().get();
        s.findViewById(R.id.setting_row_about).performClick();
        assertEquals(aboutActivity.class.getName(), nextStarted(s));
        s.findViewById(R.id.setting_row_manager).performClick();
        assertEquals(managerActivity.class.getName(), nextStarted(s));
        s.findViewById(R.id.setting_row_code).performClick();
        assertEquals(openSourceLibraryActivity.class.getName(), nextStarted(s));
        s.findViewById(R.id.setting_row_share).performClick();
        Intent chooser = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The share sheet is a chooser wrapping the send intent, so the text is read from the
        // wrapped intent.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://www.site.example/search"));

        // Without the messaging app only the name is copied; with it, it is launched too.
        s.findViewById(R.id.setting_row_wechat).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("演示号", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Nothing is launched while the package is absent; only the name is copied.
        assertNull(shadowOf(s).getNextStartedActivity());
        PackageInfo mm = new PackageInfo();
        mm.packageName = "com.tencent.mm";
        // Installing the package is not enough: the package manager must also resolve a launcher
        // activity, so one is registered with a MAIN and LAUNCHER filter.
        shadowOf(app.getPackageManager()).installPackage(mm);
        ComponentName launcher = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, main);
        s.findViewById(R.id.setting_row_wechat).performClick();
        // With the launcher resolvable, the second tap starts an activity in that package.
        assertEquals("com.tencent.mm", shadowOf(s).getNextStartedActivity().getComponent().getPackageName());

        ((ViewGroup) s.findViewById(R.id.toolbar)).getChildAt(0).performClick();
        assertTrue(s.isFinishing());
    }

    @Test
    public void aboutShowsVersionAndOpensLinks() {
        aboutActivity a = Robolectric.buildActivity(aboutActivity.class).setup().get();
        assertEquals("version2.0.7", ((TextView) a.findViewById(R.id.version_input)).getText().toString());
        // The handlers are called directly with a null view instead of being tapped.
        a.contact(null);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        // The mail intent is wrapped in a chooser, like the share intent.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:contact@mail.example", mail.getDataString());
        a.website(null);
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(urlBrowseActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.site.example/search", web.getStringExtra("url"));
        a.joinGroup(null);
        // The website goes to the in-app browser with a url extra. This link is checked by its
        // data string instead.
        assertEquals("https://www.site.example", shadowOf(a).getNextStartedActivity().getDataString());

        tapMenu((Toolbar) a.findViewById(R.id.toolbar), "用户条约");
        assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra("url").endsWith("/useragreement"));
        tapMenu((Toolbar) a.findViewById(R.id.toolbar), "隐私政策");
        assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra("url").endsWith("/privacyagreement"));
        ((ViewGroup) a.findViewById(R.id.toolbar)).getChildAt(0).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void aboutWithdrawsConsentAfterAsking() {
        MMKV.defaultMMKV().encode("policy", 1);
        aboutActivity a = Robolectric.buildActivity(aboutActivity.class).setup().get();
        tapMenu((Toolbar) a.findViewById(R.id.toolbar), "撤回隐私政策同意");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Opening the confirmation dialog alone leaves consent stored.
        assertTrue(MMKV.defaultMMKV().containsKey("policy"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Confirming removes the key entirely rather than resetting it, then returns to the policy
        // screen.
        assertFalse(MMKV.defaultMMKV().containsKey("policy"));
        assertEquals(policyActivity.class.getName(), nextStarted(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void openSourceListShowsLibrariesAndOpensTheTappedOne() {
        openSourceLibraryActivity o = Robolectric.buildActivity(openSourceLibraryActivity.class).setup().get();
        RecyclerView list = o.findViewById(R.id.recycler_view);
        // Thirteen libraries are listed; the row checked is at index 1, the second.
        assertEquals(13, list.getAdapter().getItemCount());
        TestClicks.layout(list);
        View row = list.getChildAt(1);
        assertEquals("GsonFactory", ((TextView) row.findViewById(R.id.name)).getText().toString());
        // The tap opens the library's page with ACTION_VIEW, not with the in-app browser.
        row.performClick();
        Intent open = shadowOf(o).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://github.com/getActivity/GsonFactory", open.getDataString());
        ((ViewGroup) o.findViewById(R.id.toolbar)).getChildAt(0).performClick();
        assertTrue(o.isFinishing());
    }
}
