/*
 * Holds the app's shared year-to-second date-time pattern, formatted with a fixed Chinese locale.
 */
package util;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date formats shown in the app.
 */
public final class DateFormats {
    public static final SimpleDateFormat dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    private DateFormats() {
    }
}
