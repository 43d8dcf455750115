/*
 * Binds one activity-result request to a host: either a BaseActivity or a BaseFragment, never
 * both. The launch records a listener and then starts the activity through the host. The host
 * calls onResult, which wraps the code and data and passes them on to resultCallback.
 */
package helper;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import app.base.BaseFragment;
import app.result.ActivityResult;
import app.result.ResultListener;
import app.ui.MultiActionListener;
import base.BaseActivity;

/**
 * Activity-result launcher of a screen or fragment. launch starts the activity for a result; the
 * host activity's onActivityResult hands the result back, and the registered result callback
 * (MultiActionListener kind 3) passes it to the listener given to launch.
 */
public final class ActivityHelper implements ComponentActivity.ResultCallback {
    public final BaseActivity activity;
    public final BaseFragment fragment;
    /**
     * The callback registered for this launcher.
     */
    public final MultiActionListener resultCallback = new MultiActionListener(3, this);
    /**
     * The listener of the launch in progress, cleared once it has the result.
     */
    public Object callback;
    /**
     * A result that came while no listener was waiting.
     */
    public Object pendingResult;

    /**
     * Fragment stays null here, and each constructor sets exactly one of the two hosts.
     */
    public ActivityHelper(BaseActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public ActivityHelper(BaseFragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    public void launch(Intent intent, ResultListener listener) {
        // The listener is stored before the start, so it is already in place whenever the result
        // comes back.
        this.callback = listener;
        // With the fragment constructor the activity is null, so the fragment's context becomes
        // the host.
        BaseActivity host = this.activity != null ? this.activity : this.fragment.context;
        host.startForResult(intent, this);
    }

    /**
     * Called by the host activity with the result of the activity launch started.
     */
    @Override
    public void onResult(int resultCode, Intent data) {
        // The result code and data are wrapped in one ActivityResult before they are handed on.
        this.resultCallback.onResult(new ActivityResult(resultCode, data));
    }
}
