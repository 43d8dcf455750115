/*
 * Registers broadcast receivers with the export flag, through ContextCompat.
 */
package compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

/**
 * Registers an app-internal receiver on API 33+, where the export flag must be given.
 */
public class ReceiverCompat {
    public static void register(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // With RECEIVER_NOT_EXPORTED the receiver gets no broadcasts sent by other apps;
        // ContextCompat applies the flag where the platform needs it.
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }
}
