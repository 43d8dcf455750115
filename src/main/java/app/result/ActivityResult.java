package app.result;

import android.content.Intent;

/**
 * The result code and data intent an activity returned; readers under the name c.a_2 see them as
 * a and b.
 */
public class ActivityResult extends c.a_2 {
    public final int resultCode;
    public final Intent data;

    public ActivityResult(int resultCode, Intent data) {
        super(resultCode, data);
        this.resultCode = resultCode;
        this.data = data;
    }
}
