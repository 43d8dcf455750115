/*
 * Checks the consent screen on its own: the decline button and the two links in its message.
 * Declining must record -1 under "policy" and close without starting anything. Each link, found as
 * a ClickableSpan, must open the in-app browser on the document its phrase names.
 */
package com.elderex.search.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.elderex.search.R;
import com.elderex.search.browse.urlBrowseActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The consent gate (issue 2): the policy screen's links and its browse-only button (consent: MainActivityTest). */
@RunWith(RobolectricTestRunner.class)
public class PolicyScreenTest {
    @Before
    public void setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        LitePal.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void declineStoresBrowseOnlyAndCloses() {
        policyActivity p = Robolectric.buildActivity(policyActivity.class).setup().get();
        p.findViewById(R.id.policy_disagree).performClick();
        // The default of 0 tells a key that was never written apart from the stored -1.
        assertEquals(-1, MMKV.defaultMMKV().decodeInt("policy", 0));
        assertNull(shadowOf(p).getNextStartedActivity());
        assertTrue(p.isFinishing());
    }

    @Test
    public void policyLinksOpenTheDocuments() {
        policyActivity p = Robolectric.buildActivity(policyActivity.class).setup().get();
        TextView message = p.findViewById(R.id.policy_message);
        Spanned text = (Spanned) message.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        for (ClickableSpan link : links) {
            // The span's own text decides which document is expected, so the check holds in either
            // span order.
            String phrase = text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString();
            link.onClick(message);
            // Each call takes one recorded intent off the queue, so every link is checked against
            // the activity it alone started.
            Intent open = shadowOf(p).getNextStartedActivity();
            assertEquals(urlBrowseActivity.class.getName(), open.getComponent().getClassName());
            assertTrue(open.getStringExtra("url").endsWith("隐私政策".equals(phrase) ? "/privacyagreement" : "/useragreement"));
        }
    }
}
