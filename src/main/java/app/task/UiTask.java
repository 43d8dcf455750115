/*
 * Runs one small UI job on the thread it is posted to. Each kind casts target to its own type, and
 * an unknown kind does nothing.
 */
package app.task;

import com.tencent.smtt.sdk.WebView;

import app.adapter.DialogHelper;
import app.rule.ui.SubscribeCallback;
import app.search.web.WebSearchFragment;
import app.search.web.WebValueCallback;
import app.ui.ClearTextEndIconDelegate;

/**
 * A Runnable posted to a view or handler; the kind picks the job and how the target is cast:
 * 2 shows a clear-text end icon (ClearTextEndIconDelegate), 11 reports a failed subscription fetch
 * (SubscribeCallback), 13 hands a result page's text to the found-resource check (WebSearchFragment).
 */
public final class UiTask implements Runnable {
    public final int kind;
    public final Object target;

    public UiTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2:
                ((ClearTextEndIconDelegate) this.target).setIconShown(true);
                break;
            case 11: {
                SubscribeCallback callback = (SubscribeCallback) this.target;
                // The progress dialog is closed before the failure toast, which uses the
                // subscribing screen's context.
                DialogHelper.getInstance().dismissProgress();
                com.bumptech.glide.AppUtils.showToast(callback.activity.context, "获取订阅失败，请检查网络");
                break;
            }
            case 13: {
                WebSearchFragment page = (WebSearchFragment) this.target;
                ((WebView) page.binding.webView).evaluateJavascript("document.body.innerText", new WebValueCallback(0, page));
                break;
            }
            default:
                break;
        }
    }
}
