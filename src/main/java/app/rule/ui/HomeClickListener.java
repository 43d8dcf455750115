/*
 * Click handler for the home screen whose action code, fixed at construction, chooses the screen
 * to open: 0 opens search or the policy screen, 1 opens history and any other code opens
 * favorites.
 */
package app.rule.ui;

import android.content.Intent;
import android.view.View;

import com.elderex.search.search.historyActivity;
import com.elderex.search.search.searchActivity;
import com.elderex.search.setting.policyActivity;
import com.tencent.mmkv.MMKV;

public final class HomeClickListener implements View.OnClickListener {
    public final int action;
    public final HomeFragment owner;

    public HomeClickListener(HomeFragment homeFragment, int action) {
        this.action = action;
        this.owner = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                HomeFragment homeFragment = this.owner;
                // The policy screen is shown until the user has answered it
                int policy = MMKV.defaultMMKV().decodeInt("policy", 0);
                // Both the default 0 for a missing key and -1 lead to policyActivity; any other
                // stored value, such as 1, opens search.
                if (policy != 0 && policy != -1) {
                    // This branch starts activities on the context directly, while the other two
                    // go through HomeFragment.startIntent.
                    homeFragment.context.startActivity(new Intent(homeFragment.context, searchActivity.class));
                    return;
                }
                homeFragment.context.startActivity(new Intent(homeFragment.context, policyActivity.class));
                return;
            case 1:
                HomeFragment homeFragment2 = this.owner;
                Intent intent = new Intent(homeFragment2.context, historyActivity.class);
                // History and favorites open the same activity, told apart only by the isFavor
                // extra.
                intent.putExtra("isFavor", false);
                homeFragment2.startIntent(intent);
                return;
            default:
                HomeFragment homeFragment3 = this.owner;
                Intent intent2 = new Intent(homeFragment3.context, historyActivity.class);
                intent2.putExtra("isFavor", true);
                homeFragment3.startIntent(intent2);
                return;
        }
    }
}
