/*
 * Tests `sortActivity`. Started with no extras, it lists the stored groups; a drag reorders the
 * shown items, and the action button saves that order, broadcasts `libraryFragment` and finishes.
 * A tap on a group row starts the same activity for that group's rules, and that screen's toolbar
 * back button leaves without writing the new order. Each test starts from `init` and saves its own
 * rows.
 */
package com.elderex.search.rules;

import static com.elderex.search.rules.RulesTest.*;
import static com.elderex.search.search.TestClicks.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;

import com.elderex.search.database.rule;
import com.elderex.search.database.ruleGroup;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.rules.ui.SortItem;

/** Issue 5, job 7: the sort screen. */
@RunWith(RobolectricTestRunner.class)
public class SortTest {
    @Before
    public void setUp() {
        init();
    }

    /**
     * Joins the shown titles in list order, each followed by a '|'; `checked` marks an item
     * holding a group, otherwise the rule's title is used, so three items give A|B|C|.
     */
    private static String titles(sortActivity screen) {
        StringBuilder sb = new StringBuilder();
        for (SortItem item : screen.items) {
            sb.append(item.checked ? item.group.getTitle() : item.rule.getTitle()).append('|');
        }
        return sb.toString();
    }

    @Test
    public void dragReordersTheGroupsAndSaveStoresTheOrderShown() {
        group("g1", "甲", 1);
        group("g2", "乙", 2);
        group("g3", "丙", 3);
        sortActivity screen = Robolectric.buildActivity(sortActivity.class).setup().get();
        assertEquals("分组排序", screen.binding.toolbar.getTitle().toString());
        // Dragging row 0 onto row 1 swaps the first two and leaves the third in place.
        drag(screen.binding.recyclerView, 0, 1);
        assertEquals("乙|甲|丙|", titles(screen));

        screen.binding.actionButton.performClick();
        // The title filter keeps only real group rows, and ordering by sort shows the order as
        // saved.
        List<ruleGroup> stored = LitePal.where("title is not null").order("sort asc").find(ruleGroup.class);
        assertEquals("乙甲丙", stored.get(0).getTitle() + stored.get(1).getTitle() + stored.get(2).getTitle());
        // Saved sort values start at 1 for the top row.
        assertEquals(1, stored.get(0).getSort());
        // `get(0)` assumes this is the first broadcast sent in the test.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("libraryFragment", sent.getAction());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void tapOnAGroupSortsItsRulesAndBackLeavesWithoutSaving() {
        ruleGroup web = group("g1", "网页", 1);
        rule(web, "r1", "甲", "http://127.0.0.1/a", 1);
        rule(web, "r2", "乙", "http://127.0.0.1/b", 2);
        sortActivity groups = Robolectric.buildActivity(sortActivity.class).setup().get();
        // A plain tap (`false`, not long) on the group row starts a nested sort screen; the intent
        // is captured rather than launched.
        clickRow(groups.binding.recyclerView, 0, false);
        Intent nested = shadowOf(groups).getNextStartedActivity();
        // The default is `true`, so this passes only when the extra is present and set to `false`,
        // which opens a rule-level sort.
        assertFalse(nested.getBooleanExtra("isGroup", true));

        // The captured intent is fed to a new activity, as if the system had started it.
        sortActivity rules = Robolectric.buildActivity(sortActivity.class, nested).setup().get();
        assertEquals("网页", rules.binding.toolbar.getTitle().toString());
        assertEquals("甲|乙|", titles(rules));
        drag(rules.binding.recyclerView, 1, 0);
        assertEquals("乙|甲|", titles(rules));
        // The toolbar's ImageButton serves as its back button here.
        find(rules.binding.toolbar, android.widget.ImageButton.class).performClick();
        assertTrue(rules.isFinishing());
        // r1 still has sort 1 on disk, although the screen showed it second before leaving.
        assertEquals(1, LitePal.where("ruleID = ?", "r1").findFirst(rule.class).getSort());
    }
}
