/*
 * Immutable pair handed to ResultListener.onResult; data may be null, as Android allows.
 */
package app.result;

import android.content.Intent;

/**
 * The result code and data intent an activity returned.
 */
public class ActivityResult {
    public final int resultCode;
    public final Intent data;

    public ActivityResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
