/*
 * Shared helpers for the rule-screen tests. `init` readies MMKV and LitePal storage, `group` and
 * `rule` save fixture rows, and `library` starts MainActivity on its second page. The click,
 * input, press and drag helpers drive views and dialogs, and each ends with `idle` so that work
 * posted to the main looper has run before the test checks state. `init` must run before any
 * fixture is saved, because the fixtures write through LitePal. The dialog helpers always act on
 * the latest dialog Robolectric recorded, so the dialog must be opened just before they are
 * called.
 */
package com.elderex.search.rules;

import static com.elderex.search.search.TestClicks.*;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elderex.search.MainActivity;
import com.elderex.search.database.rule;
import com.elderex.search.database.ruleGroup;
import com.tencent.mmkv.MMKV;

import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.rule.ui.RuleGroupsFragment;

/** What the rule tests share: stored data, the app's start, and taps on dialogs and texts, drags. */
final class RulesTest {
    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private RulesTest() {
    }

    /** Readies the stores as MainActivity does, without the update check. */
    static void init() {
        // MMKV must be initialized before `defaultMMKV` is used on the next line.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        MMKV.defaultMMKV().encode("auto_update", false);
        // LitePal is set up on the same application, so the saves in `group` and `rule` go to this
        // test run's database.
        LitePal.initialize(RuntimeEnvironment.getApplication());
    }

    /**
     * Saves a rule group with the given sort and returns it; `rule()` later reads its ID and title
     * from this saved object.
     */
    static ruleGroup group(String id, String title, int sort) {
        ruleGroup g = new ruleGroup(id, title);
        g.setSort(sort);
        g.save();
        return g;
    }

    /**
     * Copies g's ID and title into the rule so both columns match the group, then saves it; the ID
     * is set after construction, so the given id replaces any value the constructor set.
     */
    static rule rule(ruleGroup g, String id, String title, String url, int sort) {
        rule r = new rule(g.getGroupID(), title, url);
        r.setRuleID(id);
        r.setGroupTitle(g.getTitle());
        r.setSort(sort);
        r.save();
        return r;
    }

    /** Starts the app and turns to the rule library page. */
    static RuleGroupsFragment library() {
        // `setup()` takes the activity through create, start and resume, so its pager and
        // fragments exist before the page is changed.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // `false` turns the page without the scroll animation, so one idle right after is enough
        // to settle it.
        activity.viewPager.setCurrentItem(1, false);
        idle();
        // Index 1 matches the page chosen above; the cast throws if that page holds another
        // fragment type.
        return (RuleGroupsFragment) activity.fragments.get(1);
    }

    static void idle() {
        // Runs every task queued on the main looper, so posted click work and dialog shows have
        // taken effect before assertions.
        ShadowLooper.idleMainLooper();
    }

    /** Taps the shown text (or the nearest view around it that takes a tap) in the view tree. */
    static void clickText(View root, String text) {
        // Lays the tree out before searching it.
        layout(root);
        View view = findText(root, text);
        assertNotNull("no text " + text, view);
        // Walks up from the matched view to the first one with a click listener, since a text
        // often sits inside a clickable row or menu item; if none has one, the click falls on the
        // topmost View ancestor.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** Taps an option of the sheet or dialog on top. */
    static void chooseOption(String label) {
        // Takes the dialog Robolectric recorded last; the assertion fails if a previous step
        // already dismissed it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        clickText(dialog.getWindow().getDecorView(), label);
    }

    /** Types into the input dialog on top and confirms it. */
    static void input(String text) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText edit = find(dialog.getWindow().getDecorView(), EditText.class);
        edit.setText(text);
        // The positive button is pressed directly, so the dialog's confirm handler reads the text
        // just set.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Presses a button (AlertDialog.BUTTON_*) of the alert dialog on top. */
    static void press(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        idle();
    }

    static String alertMessage() {
        // Reads the standard `android.R.id.message` view of the latest alert dialog; this throws
        // if that dialog has no such view.
        return ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time and event time are both now; the last argument, 0, is the meta state.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event is recycled right after dispatch, returning it to the pool.
        event.recycle();
    }

    /** Presses the handle of the row at from and drags it onto the row at to. */
    static void drag(RecyclerView list, int from, int to) {
        layout(list);
        // The row at `from` must be laid out, since `findViewHolderForAdapterPosition` returns
        // null for rows not shown and this line would then throw.
        View handle = list.findViewHolderForAdapterPosition(from).itemView.findViewById(2131296569);
        float x = handle.getWidth() / 2f;
        float y = handle.getHeight() / 2f;
        // Adds the left and top of each view from the handle up to the list, turning the handle's
        // center into list coordinates for `dispatchTouchEvent`. For example, a 40x40 handle at
        // left 10 and top 0, inside a row at top 200, gives (30, 220).
        for (View v = handle; v != list; v = (View) v.getParent()) {
            x += v.getLeft();
            y += v.getTop();
        }
        View target = list.findViewHolderForAdapterPosition(to).itemView;
        // The target point is the vertical midpoint of the destination row; x stays fixed, so the
        // drag is purely vertical.
        float targetY = (target.getTop() + target.getBottom()) / 2f;
        // A down and a move at the same point start the gesture, the second move carries it to the
        // target row, and the up drops it there.
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        touch(list, MotionEvent.ACTION_MOVE, x, y);
        touch(list, MotionEvent.ACTION_MOVE, x, targetY);
        touch(list, MotionEvent.ACTION_UP, x, targetY);
        idle();
    }

    static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Allows ten seconds of wall-clock time; the condition is checked before each sleep, so a
        // condition that is already true returns at once.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Sleeping lets background threads work, then `idle()` runs whatever they posted to
            // the main looper, so the results of off-thread work become visible to the condition.
            Thread.sleep(20);
            idle();
        }
    }
}
