// Stand-in for androidx.fragment.app.Fragment under its obfuscated name t_2 (AndroidX Fragment);
// the work is in Fragment.
package androidx.fragment.app;

public class t_2 extends Fragment {
}
