// Stand-in for Umeng's analytics SDK (com.umeng.umsdk:common), which is not served here. Events
// are not sent anywhere; nothing visible happens.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onEvent(Context context, String eventId, String label) {
    }
}
