// Stand-in for androidx.fragment.app.FragmentStatePagerAdapter (AndroidX Fragment): a ViewPager
// adapter whose pages are fragments added to the given FragmentManager, their views going into
// the pager; a page that leaves the pager's range has its fragment removed.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class FragmentStatePagerAdapter extends PagerAdapter {
    private final FragmentManager manager;
    private BackStackRecord transaction;

    public FragmentStatePagerAdapter(FragmentManager fm) {
        this.manager = fm;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        // The fragment is added at once rather than in the finishUpdate transaction, and no saved
        // state is restored into it, unlike the real adapter.
        manager.addInto(fragment, container);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (transaction == null) {
            transaction = new BackStackRecord(manager);
        }
        transaction.remove((Fragment) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            BackStackRecord tx = transaction;
            transaction = null;
            manager.execSingleAction(tx, true);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
