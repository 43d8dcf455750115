/*
 * A QbSdk pre-init callback that prints whether the X5 core was used once the view finishes
 * initializing.
 */
package app.main;

import com.tencent.smtt.sdk.QbSdk;

public final class X5LogInitCallback implements QbSdk.PreInitCallback {
    @Override
    public final void onViewInitFinished(boolean isX5) {
        System.out.println("isX5 = " + isX5);
    }

    @Override
    public final void onCoreInitFinished() {
    }
}
