/*
 * Builds the two-page main pager, then starts background work: the subscription sync thread and,
 * when the MMKV flag auto_update is unset or true, an update request whose answer goes to a
 * TaggedDispatcher built with tag 20 and this activity. The static helpers read MMKV state shared
 * with the rest of the app. They let other code check the consent stored by the policy screen,
 * start X5 once, find the update URL and show the server's announcement. X5 is started only after
 * consent, so onCreate and onResume both try.
 */
package com.elderex.search;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.viewpager2.widget.ViewPager2;

import base.BaseActivity;
import app.main.MainPagerAdapter;
import app.main.RssSyncThread;
import app.main.X5LogInitCallback;
import app.metadata.TaggedDispatcher;
import app.rule.ui.HomeFragment;
import app.rule.ui.RuleGroupsFragment;

import com.tencent.mmkv.MMKV;
import com.tencent.smtt.sdk.QbSdk;

import java.util.ArrayList;

import app.http.HttpClient;

import org.json.JSONObject;
import org.litepal.LitePal;

/**
 * The launcher: a pager with the home page and the rule library. At start it readies MMKV and
 * LitePal, syncs the subscriptions, checks for an update and, once consent is stored, starts the
 * X5 web core.
 */
public class MainActivity extends BaseActivity {
    // The page the main pager opens on.
    public static int defaultTab = 0;

    // MMKV key that overrides the update URL kept in the string resource.
    public static final String UPDATE_URL_KEY = "update_url";

    // Tag of the TaggedDispatcher that receives the update answer.
    public static final int UPDATE_TAG = 20;

    // X5 is started once per process, after consent.
    public static boolean webCoreStarted = false;

    /**
     * Bound to the main looper, so work posted here runs on the UI thread, whatever thread posts
     * it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public String updateResponse;
    // The pages of the main pager, in order; MainPagerAdapter reads this list.
    public final ArrayList fragments = new ArrayList();
    public ViewPager2 viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // No Application class exists, so both stores are readied before anything reads them.
        MMKV.initialize(getApplicationContext());
        LitePal.initialize(getApplicationContext());
        // super.onCreate runs after both stores are ready, so BaseActivity and any restored
        // fragments already find them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The order sets the pages: index 0 is HomeFragment and 1 is RuleGroupsFragment, matching
        // defaultTab.
        fragments.add(new HomeFragment());
        fragments.add(new RuleGroupsFragment());
        viewPager = findViewById(R.id.main_pager);
        viewPager.setAdapter(new MainPagerAdapter(this, getSupportFragmentManager(), getLifecycle()));
        // false jumps to the page without the scroll animation.
        viewPager.setCurrentItem(defaultTab, false);

        // Without consent this returns at once; onResume tries again.
        startWebCore(this);
        new RssSyncThread().start();
        // The default true means a fresh install checks for updates.
        if (MMKV.defaultMMKV().decodeBool("auto_update", true)) {
            HttpClient.getInstance().get(updateUrl(this), new TaggedDispatcher(UPDATE_TAG, this));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Consent may have been given on the policy screen meanwhile.
        startWebCore(this);
    }

    /**
     * True when the MMKV int "policy" holds consent: 0 (unanswered) and -1 (browse only) do not.
     */
    public static boolean hasConsent() {
        int policy = MMKV.defaultMMKV().decodeInt("policy", 0);
        return policy != 0 && policy != -1;
    }

    /**
     * Starts the X5 web core once consent is stored; the callback prints whether X5 is in use.
     */
    public static void startWebCore(Context context) {
        // Both conditions are checked on every call, so a policy of -1 keeps returning here until
        // consent is stored.
        if (webCoreStarted || !hasConsent()) {
            return;
        }
        // The flag is set before the X5 call, so the onResume call right after onCreate, and any
        // later call, does nothing.
        webCoreStarted = true;
        QbSdk.initX5Environment(context.getApplicationContext(), new X5LogInitCallback());
    }

    /**
     * The update URL: MMKV "update_url" when set, else the string resource.
     */
    public static String updateUrl(Context context) {
        String url = MMKV.defaultMMKV().decodeString(UPDATE_URL_KEY);
        // An empty stored string counts as unset too.
        if (url == null || url.isEmpty()) {
            url = context.getString(R.string.search_update_url);
        }
        return url;
    }

    /**
     * Shows the server's announcement ("broadcast" in the update answer) when there is no update
     * to offer. An answer without one shows nothing.
     */
    public static void showBroadcast(MainActivity activity, JSONObject json) {
        final String message = json.optString("broadcast", "");
        if (message.isEmpty()) {
            return;
        }
        // Posting through the main-looper handler shows the toast on the UI thread even when the
        // answer is handled on another thread.
        activity.handler.post(new Runnable() {
            @Override
            public void run() {
                com.bumptech.glide.AppUtils.showToast(activity.context, message);
            }
        });
    }
}
