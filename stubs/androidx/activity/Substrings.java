// A string helper of the app's, kept in androidx.activity but no AndroidX API (AESUtil calls
// it): trimEnds(s, start, endCut) is s.substring(start, s.length() - endCut).
package androidx.activity;

public final class Substrings {
    private Substrings() {
    }

    public static String trimEnds(String s, int start, int endCut) {
        return s.substring(start, s.length() - endCut);
    }
}
