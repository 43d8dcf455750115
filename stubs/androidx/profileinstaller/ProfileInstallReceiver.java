// Type-level stand-in for androidx.profileinstaller.ProfileInstallReceiver (AndroidX
// ProfileInstaller), named in a library-internal branch of TaggedDispatcher.
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ProfileInstallReceiver extends BroadcastReceiver {
    /**
     * Does nothing, unlike the real receiver.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
