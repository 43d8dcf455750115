/*
 * Checks the history and favourites screen against rows saved in LitePal before each test. setUp
 * stores two plain entries and one favourite. open starts historyActivity with the isFavor extra,
 * runs the main looper until rows or the empty state appear, then lays the list out so its rows
 * exist. The tests then read titles, counts and visibility, tap and long-press rows, answer the
 * dialogs, and compare the database with the screen's list.
 */
package com.elderex.search.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.elderex.search.R;
import com.elderex.search.browse.urlBrowseActivity;
import com.elderex.search.database.history;
import com.elderex.search.search.TestClicks;
import com.elderex.search.search.historyActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** Issue 7 job 1: the history and favourites lists. */
@RunWith(RobolectricTestRunner.class)
public class HistoryScreenTest {
    @Before
    public void setUp() throws Exception {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        LitePal.initialize(RuntimeEnvironment.getApplication());
        new history(false, "older page", "http://127.0.0.1/older").save();
        // The pauses keep the saves in separate milliseconds, which the newest-first check relies
        // on.
        Thread.sleep(5);
        new history(false, "newer page", "http://127.0.0.1/newer").save();
        Thread.sleep(5);
        new history(true, "a favourite", "http://127.0.0.1/fav").save();
    }

    /** Starts the screen and waits for its loader thread to hand the rows over. */
    private static historyActivity open(boolean isFavor) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), historyActivity.class).putExtra("isFavor", isFavor);
        historyActivity h = Robolectric.buildActivity(historyActivity.class, intent).setup().get();
        View empty = h.findViewById(R.id.empty_layout);
        RecyclerView list = h.findViewById(R.id.recyclerView);
        // Waits at most 200 rounds of 10 ms, about two seconds. It stops early once rows arrive,
        // the empty layout shows or the list is hidden; on timeout it returns anyway and the
        // assertions decide.
        for (int i = 0; i < 200 && empty.getVisibility() == View.GONE && list.getVisibility() == View.VISIBLE && h.historyList.isEmpty(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        TestClicks.layout(list);
        return h;
    }

    @Test
    public void historyShowsRowsNewestFirstAndFavouritesTheirOwn() throws Exception {
        historyActivity h = open(false);
        assertEquals("历史记录", ((Toolbar) h.findViewById(R.id.toolbar)).getTitle().toString());
        RecyclerView list = h.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, h.findViewById(R.id.empty_layout).getVisibility());
        // Child 0 is the top row, so it must be the newer of the two plain entries.
        assertEquals("newer page", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());

        historyActivity f = open(true);
        assertEquals("我的收藏", ((Toolbar) f.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(1, f.historyList.size());
        assertEquals("a favourite", ((history) f.historyList.get(0)).getTitle());
    }

    @Test
    public void emptyListShowsItsOwnEmptyState() throws Exception {
        // Favourites are stored with isFavor "1", so this leaves only the two plain rows.
        LitePal.deleteAll(history.class, "isFavor = ?", "1");
        historyActivity f = open(true);
        assertEquals(View.VISIBLE, f.findViewById(R.id.empty_layout).getVisibility());
        assertEquals(View.GONE, f.findViewById(R.id.recyclerView).getVisibility());
        assertEquals("没有任何收藏", ((TextView) f.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void tapOpensTheRowAndLongPressDeletesOneOrAll() throws Exception {
        historyActivity h = open(false);
        RecyclerView list = h.findViewById(R.id.recyclerView);
        list.getChildAt(0).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("打开", ask.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // A tap first asks in a dialog, and only the positive button starts the browser.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(h).getNextStartedActivity();
        assertEquals(urlBrowseActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://127.0.0.1/newer", opened.getStringExtra("url"));

        // The first long press: the positive button deletes just this row, leaving one plain entry
        // in both the database and the list.
        assertTrue(list.getChildAt(0).performLongClick());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, LitePal.where("isFavor = ?", "0").count(history.class));
        assertEquals(1, h.historyList.size());

        // The list changed, so it is laid out again before its new first row is long-pressed.
        TestClicks.layout(list);
        list.getChildAt(0).performLongClick();
        // The neutral button clears every plain entry but keeps the favourite, which empties this
        // screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, LitePal.where("isFavor = ?", "0").count(history.class));
        assertEquals(1, LitePal.where("isFavor = ?", "1").count(history.class));
        assertEquals(View.VISIBLE, h.findViewById(R.id.empty_layout).getVisibility());

        ((android.view.ViewGroup) h.findViewById(R.id.toolbar)).getChildAt(0).performClick();
        // The toolbar's first child is tapped as the back control and must finish the screen.
        assertTrue(h.isFinishing());
    }
}
