/*
 * Starts MainActivity against the UpdateServer rule, whose answer string is the JSON the update
 * check receives. It then checks the resulting dialog, toasts and MMKV flags. Each test sets
 * server.answer before building the activity, because the check runs during setup. The answer is
 * handled asynchronously, so waitFor polls a condition while draining the main looper.
 */
package app.metadata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.elderex.search.MainActivity;
import com.elderex.search.UpdateServer;
import com.tencent.mmkv.MMKV;

import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The update check's answer handling (TaggedDispatcher.handleUpdateResponse) from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    @Rule
    public final UpdateServer server = new UpdateServer();

    /**
     * Sleeps 20 ms between checks and idles the main looper each time, so posted callbacks can
     * run. Fails with "timed out" once 10 000 ms have passed.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    private void startAndAwaitBroadcast() throws InterruptedException {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Waits until the answer's broadcast text is the latest toast, the sign that the answer
        // has been handled.
        waitFor(() -> "公告".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void ignoredVersionIsNotOfferedAgain() throws Exception {
        // versionCode 210 with isForceUpdate 0 produces an optional update dialog.
        server.answer = "{\"versionName\":\"2.1.0\",\"versionCode\":210,\"isForceUpdate\":0,\"updateLog\":\"修复\",\"downurl\":\"http://127.0.0.1/a.apk\",\"broadcast\":\"公告\"}";
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // In this dialog the negative button ignores the version: it closes the dialog and shows
        // the ignore toast.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("已忽略本版本更新", ShadowToast.getTextOfLatestToast());

        // Clears the recorded dialogs so the second start can prove that no new one appears.
        ShadowAlertDialog.reset();
        startAndAwaitBroadcast();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The ignore is stored as version_210 = false. The default of true means a missing key
        // would also fail this assertion.
        assertFalse(MMKV.defaultMMKV().decodeBool("version_210", true));
    }

    @Test
    public void versionNotAbove207GoesToTheBroadcast() throws Exception {
        // 207 is not above the threshold, so no dialog appears and only the download URL is kept,
        // under share_url.
        server.answer = "{\"versionName\":\"2.0.7\",\"versionCode\":207,\"downurl\":\"http://127.0.0.1/a.apk\",\"broadcast\":\"公告\"}";
        startAndAwaitBroadcast();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("http://127.0.0.1/a.apk", MMKV.defaultMMKV().decodeString("share_url"));
    }

    @Test
    public void forcedUpdateKeepsTheDialogOpen() throws Exception {
        // No updateLog is sent, so the dialog shows the fallback message checked below.
        server.answer = "{\"versionName\":\"3.0\",\"versionCode\":300,\"isForceUpdate\":1,\"downurl\":\"http://127.0.0.1/b.apk\"}";
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("修复一些问题", ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button starts a VIEW intent for downurl.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://127.0.0.1/b.apk", download.getDataString());
        // With isForceUpdate 1, the negative button only shows a warning toast: the dialog stays
        // open and version_300 is never set to false.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals("旧版本已不可用，请务必更新此版本", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertTrue(MMKV.defaultMMKV().decodeBool("version_300", true));
    }
}
