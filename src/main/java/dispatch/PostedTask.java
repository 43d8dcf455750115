/*
 * Runs on the main thread after a subscription fetch ends and turns the outcome into UI.
 */
package dispatch;

import android.content.Intent;

import app.adapter.DialogHelper;
import app.rule.ui.RuleGroupsFragment;
import app.rule.ui.SubscribeCallback;

import com.elderex.search.entity.subscribe;
import com.elderex.search.rules.inputRulesActivity;

/**
 * A Runnable that carries a payload to the main thread; the kind picks the job: 3 opens the
 * import screen with the fetched subscription, 4 reports the exception that reading or parsing it
 * threw. Both first dismiss the progress dialog of the fetch.
 */
public final class PostedTask implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object payload;

    public PostedTask(Object owner, int kind, Object payload) {
        this.owner = owner;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // owner must be a SubscribeCallback; anything else fails here with a ClassCastException
        // before the dialog is closed.
        RuleGroupsFragment fragment = ((SubscribeCallback) this.owner).activity;
        // Closing the dialog before the switch means it closes on both outcomes.
        DialogHelper.getInstance().dismissProgress();
        switch (this.kind) {
            case 3: {
                Intent intent = new Intent(fragment.context, inputRulesActivity.class);
                intent.putExtra("subscribe", (subscribe) this.payload);
                // The intent is built from the fragment's context but started through the
                // fragment.
                fragment.startIntent(intent);
                break;
            }
            // Any kind other than 3 falls here, and payload must then be an Exception. Its message
            // goes to the user as is, so the message of any exception posted here has to be
            // readable text.
            default:
                com.bumptech.glide.AppUtils.showToast(fragment.context, ((Exception) this.payload).getMessage());
                break;
        }
    }
}
