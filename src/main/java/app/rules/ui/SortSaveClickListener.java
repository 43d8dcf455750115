/*
 * Saves a manual ordering from the sort screen or closes it, by mode. In mode 0 it walks the
 * activity's items in list order, writing positions 1, 2, 3 and so on into each group's or each
 * rule's sort field, as the isGroup flag decides. Every record is saved as it goes. It then sends
 * two libraryFragment broadcasts, action 1 then action 0, and finishes. Any other mode finishes
 * without saving.
 */
package app.rules.ui;

import android.content.Intent;
import android.view.View;

import com.elderex.search.database.rule;
import com.elderex.search.database.ruleGroup;
import com.elderex.search.rules.sortActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class SortSaveClickListener implements View.OnClickListener {
    public final int mode;
    public final sortActivity activity;

    public SortSaveClickListener(sortActivity sortactivity, int mode) {
        this.mode = mode;
        this.activity = sortactivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        sortActivity sortactivity = this.activity;
        switch (this.mode) {
            case 0:
                // isGroup decides which field of each SortItem is read; only that one is used.
                boolean z = sortactivity.isGroup;
                ArrayList arrayList = sortactivity.items;
                // Store the current list order as 1-based sort positions
                if (z) {
                    // For three items the first gets sort 1 and the last sort 3, so a lower value
                    // means earlier in the list.
                    int i = 1;
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        SortItem sortItem = (SortItem) it.next();
                        System.out.println(sortItem.group.getTitle() + " = " + i);
                        ruleGroup rulegroup = sortItem.group;
                        rulegroup.setSort(i);
                        // The save result is only printed; a false result is not acted on, and the
                        // loop continues.
                        System.out.println("result = "+rulegroup.save());
                        i++;
                    }
                } else {
                    int i2 = 1;
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        SortItem sortItem2 = (SortItem) it2.next();
                        System.out.println(sortItem2.rule.getTitle() + " = " + i2);
                        rule rule = sortItem2.rule;
                        rule.setSort(i2);
                        System.out.println("result = "+rule.save());
                        i2++;
                    }
                }
                // The broadcasts go out after the loop whatever the individual saves returned.
                Intent intent = new Intent();
                intent.putExtra("action", 1);
                intent.setAction("libraryFragment");
                sortactivity.sendBroadcast(intent);
                Intent intent2 = new Intent();
                intent2.putExtra("action", 0);
                intent2.setAction("libraryFragment");
                sortactivity.sendBroadcast(intent2);
                sortactivity.finish();
                return;
            default:
                sortactivity.finish();
                return;
        }
    }
}
