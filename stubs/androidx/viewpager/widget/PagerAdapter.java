// Stand-in for androidx.viewpager.widget.PagerAdapter (AndroidX ViewPager): the pages a ViewPager
// shows.
package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

/**
 * AndroidX's PagerAdapter has notifyDataSetChanged, which this stub lacks.
 */
public abstract class PagerAdapter {
    public abstract int getCount();

    public abstract boolean isViewFromObject(View view, Object object);

    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract void destroyItem(ViewGroup container, int position, Object object);

    /** Called when a change of the shown pages is done. */
    public void finishUpdate(ViewGroup container) {
    }

    public CharSequence getPageTitle(int position) {
        return null;
    }
}
