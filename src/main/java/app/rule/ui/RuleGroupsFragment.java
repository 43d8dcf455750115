/*
 * Shows the rule groups as one flat RecyclerView list where each expanded group is followed by its
 * rules. createView inflates fragment_library and builds the binding, and setupViews, which needs
 * that binding, attaches the adapter, loads the list through refreshGroups, registers a broadcast
 * receiver and wires the fab, toolbar and scroll listeners. refreshGroups is also called by the
 * delete and rename callbacks after each database change; onDestroyView unregisters the receiver.
 */
package app.rule.ui;

import com.elderex.search.R;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elderex.search.database.rule;
import com.elderex.search.database.ruleGroup;
import com.elderex.search.myViews.layoutmanager.baseLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.litepal.LitePal;

import androidx.core.content.ContextCompat;

import app.base.BaseFragment;
import app.binding.ItemRowBinding;
import app.adapter.MultiTypeAdapter;
import helper.ActivityHelper;
import app.receiver.PreviewRef;
import app.ui.ClickAction;
import views.ViewFinder;

public class RuleGroupsFragment extends BaseFragment {
    public ItemRowBinding binding;
    public MultiTypeAdapter adapter;
    public ActivityHelper listHelper;
    public PreviewRef receiver;
    public final Handler handler = new Handler();
    /**
     * Flat row list of GroupListItem, cleared and refilled in place by refreshGroups;
     * GroupDeleteAction also reads it.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Keys are group IDs; a group whose ID is present is listed with its rules shown below it.
     */
    public final HashMap expandedIds = new HashMap();

    // Rebuilds the flat list: every group, followed by its rules when the group is expanded
    public final void refreshGroups() {
        List<ruleGroup> groups;
        // Groups with a null title are skipped and come in ascending sort order; each group's
        // rules are loaded in descending sort order and stored on the group.
        groups = LitePal.where("title is not null").order("sort asc").find(ruleGroup.class);
        Iterator<ruleGroup> iterator = groups.iterator();
        while(iterator.hasNext()) {
            ruleGroup ruleGroup = iterator.next();
            List<rule> rules = LitePal.where("groupID=?", ruleGroup.getGroupID()).order("sort desc").find(rule.class);
            ruleGroup.setRuleArrayList(rules);
        }
        // The list is cleared only after all queries, then rebuilt from the fresh groups.
        this.items.clear();
        for (ruleGroup group : groups) {
            GroupListItem item = new GroupListItem();
            item.group = group;
            item.isGroup = true;
            item.expanded = this.expandedIds.containsKey(group.getGroupID());
            this.items.add(item);
            if (item.expanded) {
                // With rules loaded as sort 3, 2, 1, inserting each right after the header pushes
                // earlier ones down, so the rows end as 1, 2, 3.
                for (rule rule : group.getRuleArrayList()) {
                    GroupListItem item2 = new GroupListItem();
                    item2.rule = rule;
                    item2.isGroup = false;
                    // Each rule goes right below its group, as a tap expands it, so they show ascending.
                    this.items.add(this.items.indexOf(item) + 1, item2);
                }
            }
        }
        // Empty means no groups at all, since rules appear only below a group; the adapter is
        // notified only when the list is shown.
        if (this.items.isEmpty()) {
            ((LinearLayout) this.binding.emptyView).setVisibility(View.VISIBLE);
            ((RecyclerView) this.binding.recyclerView).setVisibility(View.GONE);
        } else {
            ((LinearLayout) this.binding.emptyView).setVisibility(View.GONE);
            ((RecyclerView) this.binding.recyclerView).setVisibility(View.VISIBLE);
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final View createView(LayoutInflater root, ViewGroup inflater) {
        View rootView = root.inflate(R.layout.fragment_library,
                                      null, false);
        // i holds the ID being looked up, so the exception below names whichever view was missing;
        // the empty image is only checked, not kept.
        int i = R.id.fab;
        FloatingActionButton floatingActionButton = (FloatingActionButton) ViewFinder.requireView(rootView, R.id.fab);
        if (floatingActionButton != null) {
            i = R.id.empty_image;
            if (((ImageView) ViewFinder.requireView(rootView, R.id.empty_image)) != null) {
                i = R.id.empty_layout;
                LinearLayout linearLayout = (LinearLayout) ViewFinder.requireView(rootView, R.id.empty_layout);
                if (linearLayout != null) {
                    i = R.id.recycler_view;
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.requireView(rootView, R.id.recycler_view);
                    if (recyclerView != null) {
                        i = R.id.toolbar;
                        Toolbar toolbar = (Toolbar) ViewFinder.requireView(rootView, R.id.toolbar);
                        if (toolbar != null) {
                            // setupViews reads this binding's recycler view, fab and toolbar, and
                            // refreshGroups its empty view.
                            this.binding = new ItemRowBinding((ConstraintLayout) rootView, floatingActionButton, linearLayout, recyclerView, toolbar, 4);
                            this.listHelper = new ActivityHelper(this);
                            return (ConstraintLayout) this.binding.root;
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public final void setupViews() {
        // The adapter must exist before refreshGroups, which calls adapter.notifyDataSetChanged() whenever there are
        // rows.
        this.adapter = new MultiTypeAdapter(3, this);
        baseLinearLayoutManager linearLayoutManager = new baseLinearLayoutManager(RecyclerView.VERTICAL);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        ((RecyclerView) this.binding.recyclerView).setLayoutManager(linearLayoutManager);
        ((RecyclerView) this.binding.recyclerView).setAdapter(this.adapter);
        // Initial load runs after the adapter is attached to the recycler view.
        refreshGroups();
        // Listens for "libraryFragment" broadcasts. API 33 and later register through ContextCompat, older
        // versions directly.
        this.receiver = new PreviewRef(1, this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("libraryFragment");
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out on API 33 and later.
        if (Build.VERSION.SDK_INT >= 33) {
           ContextCompat.registerReceiver(this.context, this.receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        } else {
            this.context.registerReceiver(this.receiver, intentFilter);
        }
        ((FloatingActionButton) this.binding.fab).setOnClickListener(new ClickAction(6, this));
        ((Toolbar) this.binding.toolbar).setOnMenuItemClickListener(new RuleMenuCallback(this, 0));
        ((RecyclerView) this.binding.recyclerView).addOnScrollListener(new FabScrollListener(0, this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in setupViews, so each created view registers once and
        // unregisters once.
        this.context.unregisterReceiver(this.receiver);
    }
}
