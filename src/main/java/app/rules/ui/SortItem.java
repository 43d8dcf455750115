package app.rules.ui;

import com.elderex.search.database.rule;
import com.elderex.search.database.ruleGroup;

/**
 * One reorderable entry holding a rule or a group, with a checked flag.
 */
public final class SortItem {
    public boolean checked;
    public rule rule;
    public ruleGroup group;
}
