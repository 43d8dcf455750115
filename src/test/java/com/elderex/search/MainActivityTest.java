/*
 * Robolectric tests of MainActivity's start: the two-page pager, the logo press animation and the
 * large-screen card width, the rule library page and its receiver, the consent screen before
 * search, and when the web core starts. Every test holds an UpdateServer rule so the update check
 * at startup gets a local answer. Views are looked up by raw ids.
 */
package com.elderex.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import app.rule.ui.RuleGroupsFragment;

import com.elderex.search.search.searchActivity;
import com.elderex.search.setting.policyActivity;
import com.tencent.mmkv.MMKV;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The app's start: home page, rule library page, consent gate, and the web core after consent. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final UpdateServer server = new UpdateServer();

    /**
     * Drains the main looper after setup so work posted during creation has run before the
     * assertions.
     */
    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void opensOnTheHomePage() {
        MainActivity activity = start();
        assertEquals(2, activity.fragments.size());
        assertEquals(0, activity.viewPager.getCurrentItem());
        // isShown needs the view and all its ancestors to be visible, so these checks also cover
        // the page around each view.
        assertTrue(activity.findViewById(2131296401).isShown());
        assertTrue(activity.findViewById(2131296387).isShown());
        assertTrue(activity.findViewById(2131296384).isShown());
    }

    @Test
    @Config(qualifiers = "xlarge-land")
    public void logoScalesWhilePressedAndTabletCardHasItsFixedWidth() {
        MainActivity activity = start();
        View logo = activity.findViewById(2131296609);
        logo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // The 300 ms of idling lets the press animation finish before the scale is read.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // The logo shrinks to 0.9 while pressed, and releasing it restores 1.0.
        assertEquals(0.9f, logo.getScaleX(), 0.001f);
        logo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(1.0f, logo.getScaleX(), 0.001f);
        float density = activity.getResources().getDisplayMetrics().density;
        // Under the xlarge qualifier the card width is 500 dp in pixels, rounded as in
        // DensityUtils.dpToPx: at density 2 that is 1000.
        assertEquals((int) (density * 500 + 0.5f), activity.findViewById(2131296401).getLayoutParams().width);
    }

    @Test
    public void secondPageIsTheRuleLibraryWithItsEmptyState() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Switches without smooth scrolling, then idles so the second fragment creates its view.
        activity.viewPager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        RuleGroupsFragment library = (RuleGroupsFragment) activity.fragments.get(1);
        assertNotNull(library.getView());
        // With no stored groups, the library's empty view is the one showing.
        assertEquals(View.VISIBLE, library.getView().findViewById(2131296597).getVisibility());
        // closing the app lets go of the library's receiver
        controller.destroy();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent("libraryFragment")));
    }

    @Test
    public void consentGateLeadsToTheSearchScreen() {
        MainActivity activity = start();
        // Before consent, tapping the card opens policyActivity rather than search.
        activity.findViewById(2131296401).performClick();
        Intent gate = shadowOf(activity).getNextStartedActivity();
        assertEquals(policyActivity.class.getName(), gate.getComponent().getClassName());

        policyActivity policy = Robolectric.buildActivity(policyActivity.class, gate).setup().get();
        // Agreeing opens search and finishes the policy screen.
        policy.findViewById(2131296382).performClick();
        assertEquals(searchActivity.class.getName(), shadowOf(policy).getNextStartedActivity().getComponent().getClassName());
        assertTrue(policy.isFinishing());

        // The second tap goes straight to search, which proves the consent was stored.
        activity.findViewById(2131296401).performClick();
        assertEquals(searchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void webCoreStartsOnlyAfterConsent() {
        // Stdout is captured because the web core's start shows only as its printed "isX5 = "
        // line. It is restored in finally so later tests print normally.
        PrintStream stdout = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setOut(new PrintStream(captured, true));
        try {
            // Clears the static flag so a start from an earlier test does not count here.
            MainActivity.webCoreStarted = false;
            start();
            assertTrue(!captured.toString().contains("isX5 = "));
            // Sets policy to 1 in MMKV, the consent value; the next start then prints the line.
            MMKV.defaultMMKV().encode("policy", 1);
            Robolectric.buildActivity(MainActivity.class).setup();
            ShadowLooper.idleMainLooper();
            assertTrue(captured.toString().contains("isX5 = false"));
        } finally {
            System.setOut(stdout);
        }
    }
}
