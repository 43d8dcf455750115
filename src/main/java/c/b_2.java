package c;

import app.result.ResultListener;

/**
 * Activity result callback (androidx.activity.result.ActivityResultCallback under its shrunk
 * name): c(result) is onResult(result).
 */
public interface b_2 extends ResultListener {
    void c(Object result);

    @Override
    default void onResult(Object result) {
        c(result);
    }
}
