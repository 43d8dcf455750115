/*
 * A non-null family always wins and the index is then ignored. Any index other than 1 to 3, such
 * as 0, gives the default face; e.g. a null family, index 2 and style BOLD give bold serif.
 */
package app.util;

import android.graphics.Typeface;

/**
 * Picks the prompt's typeface from a family name, else a built-in face index (1 sans, 2 serif,
 * 3 monospace), with the given style.
 */
public class FontUtils {
    public static Typeface resolveTypeface(String family, int typefaceIdx, int style) {
        if (family != null) {
            return Typeface.create(family, style);
        }
        switch (typefaceIdx) {
            case 1:
                return Typeface.create(Typeface.SANS_SERIF, style);
            case 2:
                return Typeface.create(Typeface.SERIF, style);
            case 3:
                return Typeface.create(Typeface.MONOSPACE, style);
            default:
                return Typeface.create(Typeface.DEFAULT, style);
        }
    }
}
