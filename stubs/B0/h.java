// Stand-in for androidx.core.content.ContextCompat's receiver registration under its obfuscated
// name B0.h (AndroidX Core): t is registerReceiver, for the app's own broadcasts (not exported).
package B0;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

public final class h {
    private h() {
    }

    /** registerReceiver(context, receiver, filter, RECEIVER_NOT_EXPORTED). */
    public static Intent t(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= 33) {
            return context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        }
        return context.registerReceiver(receiver, filter);
    }
}
