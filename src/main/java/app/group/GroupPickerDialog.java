/*
 * Shows the given groups in a titled bottom sheet. onCreate inflates the sheet layout and sets it
 * as content, which also fills BaseSheet's sheetView. It then colours the navigation bar from the
 * theme and gives the list a vertical layout and a MultiTypeAdapter of kind 2 with this dialog as
 * host. Because the adapter's host is this dialog, items and callback stay reachable through it as
 * public fields.
 */
package app.group;

import com.elderex.search.R;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.color.MaterialColors;
import com.elderex.search.myViews.layoutmanager.baseLinearLayoutManager;

import app.adapter.BaseSheet;
import app.adapter.MultiTypeAdapter;
import app.binding.ListBinding;

import java.util.List;

/**
 * Bottom sheet listing groups to pick one; the selected group is marked. A tap reports the group
 * to callback and closes the sheet (app.listeners.ClickHandler kind 3).
 */
public final class GroupPickerDialog extends BaseSheet {
    public final Context context;
    public final List<GroupItem> items;
    public final GroupSelectListener callback;
    public ListBinding binding;

    public GroupPickerDialog(Context context, List<GroupItem> items, GroupSelectListener callback) {
        super(context);
        this.context = context;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ListBinding.inflate(LayoutInflater.from(this.context));
        // Goes through BaseSheet's override, so sheetView is taken from the root's parent here.
        setContentView((View) this.binding.root);
        // -1 is the colour MaterialColors returns when the theme lacks the attribute.
        getWindow().setNavigationBarColor(MaterialColors.getColor(this.context, R.attr.sheetNavigationBarColor, -1));
        ((TextView) this.binding.title).setText("\u9009\u62e9\u5206\u7ec4");
        // The list is laid out vertically, one group per row.
        LinearLayoutManager manager = new baseLinearLayoutManager(LinearLayoutManager.VERTICAL);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        ((RecyclerView) this.binding.recyclerView).setLayoutManager(manager);
        ((RecyclerView) this.binding.recyclerView).setAdapter(new MultiTypeAdapter(2, this));
    }
}
