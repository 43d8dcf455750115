/*
 * One row of the groups list: a group header when isGroup is set, otherwise a single rule.
 */
package app.rule.ui;

import com.elderex.search.database.rule;
import com.elderex.search.database.ruleGroup;

public final class GroupListItem {
    public boolean isGroup;
    public boolean expanded;
    public ruleGroup group = null;
    public rule rule = null;
}
