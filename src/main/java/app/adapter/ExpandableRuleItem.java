/*
 * One row of the rule list: a group row when isGroup is set, otherwise a rule row.
 */
package app.adapter;

import com.elderex.search.database.rule;
import com.elderex.search.database.ruleGroup;

public final class ExpandableRuleItem {
   public boolean expanded;
   public ruleGroup group = null;
   public rule rule = null;
   public boolean isGroup;
}
