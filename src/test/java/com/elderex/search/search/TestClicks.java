/*
 * Walks view trees depth-first to find views by type, by text or by whether they react to a tap,
 * and taps list rows as a user would. clickRow first uses layout to give a RecyclerView a fixed
 * screen size, since rows exist only after layout. It then uses tappable to find the row's first
 * view that reacts.
 */
package com.elderex.search.search;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Finding and tapping views the way a user would (shared by the search and rule tests). */
public final class TestClicks {
    private TestClicks() {
    }

    /** Gives the view a phone screen's size and lays it out. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Without a layout pass a RecyclerView creates no rows, so child and view-holder lookups
        // would find nothing.
        view.layout(0, 0, 1080, 1920);
    }

    /** The first view in the tree (itself included) that reacts to a tap, or a long press. */
    public static View tappable(View view, boolean longPress) {
        // A tap counts only with a click listener, so a view marked clickable but without one is
        // passed over. The search is pre-order, so a parent with a listener wins over its
        // children.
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

    /** Lays the list out and taps (or long-presses, which must not also tap) the row at the adapter position. */
    public static void clickRow(RecyclerView list, int position, boolean longPress) {
        layout(list);
        // Returns null for a position that was not laid out, so the row must fit within the
        // 1920-pixel height.
        View target = tappable(list.findViewHolderForAdapterPosition(position).itemView, longPress);
        assertNotNull("row " + position + " takes no tap", target);
        if (longPress) {
            // performLongClick returns true only when a long-click handler consumed the press.
            assertTrue("the long press also taps row " + position, target.performLongClick());
        } else {
            target.performClick();
        }
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** The shown TextView whose text, or the shown view whose content description, is the given text. */
    public static View findText(View view, String text) {
        // A hidden or gone view prunes its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // && binds before ||, so the content-description check applies to every view, not only
        // TextViews.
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

    /** The first view of the type in the tree, itself included. */
    public static <T> T find(View view, Class<T> type) {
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
}
