/*
 * A QbSdk pre-initialization callback that ignores both the view-init and core-init completion
 * events.
 */
package app.main;

import com.tencent.smtt.sdk.QbSdk;

public final class EmptyPreInitCallback implements QbSdk.PreInitCallback {
    @Override
    public final void onViewInitFinished(boolean isX5) {
    }

    @Override
    public final void onCoreInitFinished() {
    }
}
