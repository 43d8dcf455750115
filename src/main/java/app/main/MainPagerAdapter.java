package app.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.M_2;
import androidx.lifecycle.t_2;

import com.elderex.search.MainActivity;

/**
 * The page count is read from the activity's fragment list on every call, so it follows changes to
 * that list.
 */
public final class MainPagerAdapter extends androidx.viewpager2.adapter.e_2 {
    public final MainActivity activity;

    @Override
    public final int a() {
        return this.activity.fragments.size();
    }

    @Override
    public final Fragment createFragment(int position) {
        return (Fragment) this.activity.fragments.get(position);
    }

    public MainPagerAdapter(MainActivity activity, M_2 fragmentManager, t_2 lifecycle) {
        super(fragmentManager, lifecycle);
        this.activity = activity;
    }
}
