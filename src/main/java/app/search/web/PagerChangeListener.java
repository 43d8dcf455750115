/*
 * Pager listener that keeps only the page fragment the ViewPager has just selected in preview
 * mode.
 */
package app.search.web;

import com.elderex.search.search.searchActivity;

import java.util.Iterator;

import androidx.viewpager.widget.ViewPager;

public final class PagerChangeListener implements ViewPager.OnPageChangeListener {
    public final searchActivity activity;

    public PagerChangeListener(searchActivity activity) {
        this.activity = activity;
    }

    @Override 
    public final void onPageScrollStateChanged(int i) {
    }

    @Override 
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override 
    public final void onPageSelected(int i) {
        searchActivity sa = this.activity;
        // All fragments are cleared first so the previously selected page leaves preview mode;
        // position i indexes fragments directly, so the list must be in pager order.
        Iterator it = sa.fragments.iterator();
        while (it.hasNext()) {
            ((WebSearchFragment) it.next()).setPreviewMode(false);
        }
        
        WebSearchFragment webSearchFragment = (WebSearchFragment) sa.fragments.get(i);
        webSearchFragment.setPreviewMode(true);
    }
}
