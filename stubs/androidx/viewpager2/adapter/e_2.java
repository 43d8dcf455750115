// Stand-in for androidx.viewpager2.adapter.FragmentStateAdapter under its obfuscated name e_2
// (AndroidX ViewPager2); a() is getItemCount.
package androidx.viewpager2.adapter;

import androidx.fragment.app.M_2;
import androidx.lifecycle.Lifecycle;

public abstract class e_2 extends FragmentStateAdapter {
    public e_2(M_2 fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    /** getItemCount. */
    public abstract int a();

    @Override
    public final int getItemCount() {
        return a();
    }
}
