// A string helper of the app's, kept in androidx.appcompat.view but no AndroidX API (AESUtil
// calls it): concat(x, y) is the concatenation x + y.
package androidx.appcompat.view;

public final class Strings {
    private Strings() {
    }

    public static String concat(String x, String y) {
        return x + y;
    }
}
