package c;

import android.content.Intent;

/**
 * Activity result (androidx.activity.result.ActivityResult under its shrunk name): a is the
 * result code, b the data intent. Made as app.result.ActivityResult, which extends it.
 */
public class a_2 {
    public final int a;
    public final Intent b;

    public a_2(int resultCode, Intent data) {
        this.a = resultCode;
        this.b = data;
    }
}
