// Stand-in for androidx.activity.ComponentActivity (AndroidX Activity): an Activity that owns a
// Lifecycle and hands out activity-result launchers.
package androidx.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import java.util.HashMap;
import java.util.Map;

public class ComponentActivity extends Activity {
    private final LifecycleRegistry lifecycle = new LifecycleRegistry();
    /**
     * Held only in memory, so a recreated activity loses its pending callbacks and their results
     * fall through to super.onActivityResult, unlike AndroidX, whose ActivityResultRegistry saves
     * pending requests in the instance state.
     */
    private final Map<Integer, ResultCallback> resultCallbacks = new HashMap<>();
    private int nextRequestCode = 0x4000;

    /** Receives the result of an activity started through {@link #startForResult}. */
    public interface ResultCallback {
        void onResult(int resultCode, Intent data);
    }

    public LifecycleRegistry getLifecycle() {
        return lifecycle;
    }

    /** Starts intent for a result and hands that result to callback (ActivityResultLauncher.launch). */
    public void startForResult(Intent intent, ResultCallback callback) {
        int code = nextRequestCode++;
        resultCallbacks.put(code, callback);
        startActivityForResult(intent, code);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ResultCallback callback = resultCallbacks.remove(requestCode);
        if (callback != null) {
            callback.onResult(resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.moveTo(Lifecycle.State.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.moveTo(Lifecycle.State.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.moveTo(Lifecycle.State.RESUMED);
    }

    @Override
    protected void onPause() {
        lifecycle.moveTo(Lifecycle.State.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.moveTo(Lifecycle.State.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.moveTo(Lifecycle.State.DESTROYED);
        super.onDestroy();
    }
}
