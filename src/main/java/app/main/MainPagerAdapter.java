/*
 * Feeds a ViewPager2 from the activity's fragments list. The item count is the list's size, and
 * each position returns the fragment stored at that index. The list must therefore hold Fragment
 * instances and match what the pager expects.
 */
package app.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleRegistry;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.elderex.search.MainActivity;

public final class MainPagerAdapter extends FragmentStateAdapter {
    public final MainActivity activity;

    @Override
    public final int getItemCount() {
        return this.activity.fragments.size();
    }

    @Override
    public final Fragment createFragment(int position) {
        // Returns the stored instance itself rather than a new fragment; a position past the
        // list's end throws.
        return (Fragment) this.activity.fragments.get(position);
    }

    public MainPagerAdapter(MainActivity activity, FragmentManager fragmentManager, LifecycleRegistry lifecycle) {
        super(fragmentManager, lifecycle);
        this.activity = activity;
    }
}
