package com.elderex.search.rules;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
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

/** What the rule tests share: stored data, the app's start, and taps on dialogs, rows and texts. */
final class RulesTest {
    private RulesTest() {
    }

    /** Readies the stores as MainActivity does, without the update check. */
    static void init() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        MMKV.e().encode("auto_update", false);
        LitePal.initialize(RuntimeEnvironment.getApplication());
    }

    static ruleGroup group(String id, String title, int sort) {
        ruleGroup g = new ruleGroup(id, title);
        g.setSort(sort);
        g.save();
        return g;
    }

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
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.viewPager.setCurrentItem(1, false);
        idle();
        return (RuleGroupsFragment) activity.fragments.get(1);
    }

    static void idle() {
        ShadowLooper.idleMainLooper();
    }

    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Taps (or long-presses) the row at the adapter position. */
    static void clickRow(RecyclerView list, int position, boolean longPress) {
        layout(list);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        View target = tappable(row, longPress);
        assertNotNull("row " + position + " takes no tap", target);
        if (longPress) {
            target.performLongClick();
        } else {
            target.performClick();
        }
        idle();
    }

    /** Taps the shown text (or the nearest view around it that takes a tap) in the view tree. */
    static void clickText(View root, String text) {
        layout(root);
        View view = findText(root, text);
        assertNotNull("no text " + text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** Taps an option of the sheet or dialog on top. */
    static void chooseOption(String label) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        clickText(dialog.getWindow().getDecorView(), label);
    }

    /** Types into the input dialog on top and confirms it. */
    static void input(String text) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText edit = find(dialog.getWindow().getDecorView(), EditText.class);
        edit.setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Presses a button (AlertDialog.BUTTON_*) of the alert dialog on top. */
    static void press(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        idle();
    }

    static String alertMessage() {
        return ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText().toString();
    }

    static View tappable(View view, boolean longPress) {
        if (longPress ? view.isLongClickable() : view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = tappable(((ViewGroup) view).getChildAt(i), longPress);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())
                || text.equals(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            idle();
        }
    }
}
