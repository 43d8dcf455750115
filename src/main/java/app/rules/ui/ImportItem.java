/*
 * One importable entry, either a rule or a group according to isGroup, with its selection flag.
 */
package app.rules.ui;

import com.elderex.search.database.rule;
import com.elderex.search.database.ruleGroup;

public final class ImportItem {
    public rule rule;
    public ruleGroup group;
    public boolean selected;
    public boolean isGroup;
}
