// R8 outline that landed in androidx.appcompat.view under the obfuscated name a_2 (AESUtil calls
// it): b(x, y) is the concatenation x + y.
package androidx.appcompat.view;

public final class a_2 {
    private a_2() {
    }

    public static String b(String x, String y) {
        return x + y;
    }
}
