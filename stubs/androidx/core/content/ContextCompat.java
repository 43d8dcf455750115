// Stand-in for androidx.core.content.ContextCompat's receiver registration (AndroidX Core).
package androidx.core.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

public final class ContextCompat {
    public static final int RECEIVER_NOT_EXPORTED = 0x4;

    private ContextCompat() {
    }

    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        if (Build.VERSION.SDK_INT >= 33) {
            return context.registerReceiver(receiver, filter, flags);
        }
        // Flags are ignored below API 33, unlike AndroidX, which guards a not-exported receiver
        // there with an app-private permission.
        return context.registerReceiver(receiver, filter);
    }
}
