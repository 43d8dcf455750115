/*
 * Acts on a tap on one of the consent screen's two buttons.
 */
package settings;

import android.content.Intent;
import android.view.View;

import com.elderex.search.search.searchActivity;
import com.elderex.search.setting.policyActivity;
import com.tencent.mmkv.MMKV;

/**
 * The two buttons of the consent screen. Mode 0 agrees: stores consent in the MMKV int "policy"
 * and goes on to the search screen. Mode 1 declines: stores -1 (browse-only mode) and closes the
 * screen.
 */
public final class PolicyListener implements View.OnClickListener {
    public final policyActivity activity;
    public final int mode;

    public PolicyListener(policyActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        if (mode == 0) {
            // The value 1 is written before the search screen starts, so the stored consent is
            // already there when it opens.
            MMKV.defaultMMKV().encode("policy", 1);
            activity.startActivity(new Intent(activity.context, searchActivity.class));
        } else {
            MMKV.defaultMMKV().encode("policy", -1);
        }
        // Both buttons close the consent screen. Agreeing starts the search screen first, so the
        // app moves straight on to it.
        activity.finish();
    }
}
