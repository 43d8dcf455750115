/*
 * Sorts rules by their sort value.
 */
package comparator;

import com.elderex.search.database.rule;

import java.util.Comparator;

/**
 * Orders rules by their sort value, smallest first.
 */
public final class RuleSortComparator implements Comparator<rule> {
    public final int kind;

    public RuleSortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(rule a, rule b) {
        // Long.compare cannot overflow the way subtracting two longs can. Equal values give 0, so
        // ties keep whatever order the sort algorithm leaves them in.
        return Long.compare(a.getSort(), b.getSort());
    }
}
