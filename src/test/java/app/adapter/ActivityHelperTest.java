package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.elderex.search.browse.htmlActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.result.ActivityResult;
import app.result.ResultListener;
import base.BaseActivity;
import helper.ActivityHelper;

@RunWith(RobolectricTestRunner.class)
public class ActivityHelperTest {
    /** launch starts the activity for a result and hands the result back to that launch's listener. */
    @Test
    public void launchDeliversTheResultToItsListener() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ActivityHelper helper = new ActivityHelper(activity);
        final Object[] got = new Object[2];
        helper.launch(new Intent(activity, htmlActivity.class), new ResultListener() {
            @Override
            public void onResult(Object result) {
                got[0] = result;
            }
        });
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(htmlActivity.class.getName(), started.intent.getComponent().getClassName());
        shadow.receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("pos", 2));
        ActivityResult result = (ActivityResult) got[0];
        assertEquals(Activity.RESULT_OK, result.resultCode);
        assertEquals(2, result.data.getIntExtra("pos", -1));
        assertNull(helper.callback);

        // A callback under the shrunk name (c.b_2) gets the same result as c.a_2.
        helper.launch(new Intent(activity, htmlActivity.class), new c.b_2() {
            @Override
            public void c(Object r) {
                got[1] = r;
            }
        });
        started = shadow.getNextStartedActivityForResult();
        shadow.receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertEquals(Activity.RESULT_CANCELED, ((c.a_2) got[1]).a);
        assertNull(((c.a_2) got[1]).b);
    }
}
