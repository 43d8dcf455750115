/*
 * Feeds the search screen's pager with fragments the activity already built, and gives each tab
 * the title of the rule at the same position.
 */
package app.search.web;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.elderex.search.database.rule;
import com.elderex.search.search.searchActivity;

import java.util.List;

/**
 * The result pages of the search screen: one page per rule, the rule's title on its tab.
 */
public class RulePagerAdapter extends FragmentStatePagerAdapter {
    public final searchActivity activity;
    public final List<rule> rules;

    public RulePagerAdapter(searchActivity activity, FragmentManager fragmentManager, List<rule> rules) {
        super(fragmentManager);
        this.activity = activity;
        this.rules = rules;
    }

    @Override
    public Fragment getItem(int position) {
        // Pages come from activity.fragments but titles come from rules, so both lists must keep
        // the same order and length; if rules is shorter, asking for a tab title throws.
        return (Fragment) activity.fragments.get(position);
    }

    @Override
    public int getCount() {
        return activity.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return rules.get(position).getTitle();
    }
}
