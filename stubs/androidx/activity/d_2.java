// R8 outline that landed in androidx.activity under the obfuscated name d_2 (AESUtil calls it):
// a(s, start, endCut) is s.substring(start, s.length() - endCut).
package androidx.activity;

public final class d_2 {
    private d_2() {
    }

    public static String a(String s, int start, int endCut) {
        return s.substring(start, s.length() - endCut);
    }
}
