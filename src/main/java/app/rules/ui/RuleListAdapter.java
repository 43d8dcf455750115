/*
 * One RecyclerView adapter serves three screens, chosen by mode. 0 lists
 * createGroupActivity.groups, 1 lists editRuleListActivity.rules, and any other value lists
 * sortActivity.items. Counts and bound data are read straight from the activity's list on each
 * call, so callers change that list and then notify the adapter. onCreateViewHolder inflates the
 * mode's row layout and wires its child views into a binding by hand. onBindViewHolder fills that
 * binding and attaches click, long-click and drag-handle listeners. Mode and activity type must
 * agree, or the casts fail.
 */
package app.rules.ui;

import com.elderex.search.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import base.BaseActivity;

import com.elderex.search.database.rule;
import com.elderex.search.database.ruleGroup;
import com.elderex.search.rules.createGroupActivity;
import com.elderex.search.rules.editRuleListActivity;
import com.elderex.search.rules.sortActivity;

import compat.ViewHelper;

import databinding.GroupRowBinding;
import databinding.RuleRowBinding;

import app.listeners.ClickHandler;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

public final class RuleListAdapter extends BaseRecyclerAdapter {
    
    /**
     * Fixed for the adapter's life; every switch below branches on it.
     */
    public final int mode;
    public final BaseActivity activity;
    
    public RuleListAdapter(BaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    
    @Override
    public final int getItemCount() {
        switch (mode) {
            case 0:
                return ((createGroupActivity) activity).groups.size();
            case 1:
                return ((editRuleListActivity) activity).rules.size();
            default:
                return ((sortActivity) activity).items.size();
        }
    }
    
    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        switch (mode) {
            case 0:
                GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
                ruleGroup group = (ruleGroup) ((createGroupActivity) activity).groups.get(position);
                groupViewHolder.binding.title.setText(group.getTitle());
                // The subtitle shows a placeholder for an empty rule list, otherwise the count,
                // e.g. 3 rules give "3条规则".
                groupViewHolder.binding.subtitle.setText(
                    group.getRuleArrayList().isEmpty() ? 
                    "暂无规则" : 
                    group.getRuleArrayList().size() + "条规则"
                );
                // Listeners are recreated on every bind and capture the bind-time position; clicks
                // go through ClickHandler with action 5 and the group.
                groupViewHolder.binding.root.setOnClickListener(new ClickHandler(this, 5, group));
                groupViewHolder.binding.root.setOnLongClickListener(new GroupLongClickListener(this, position, 0));
                groupViewHolder.binding.dragHandle.setOnTouchListener(new GroupTouchListener(this, groupViewHolder, 0));
                break;
                
            case 1:
                RuleItemHolder itemHolder = (RuleItemHolder) holder;
                rule rule = (rule) ((editRuleListActivity) activity).rules.get(position);
                itemHolder.binding.title.setText(rule.getTitle());
                itemHolder.binding.subtitle.setText(rule.getUrl());
                // Rule rows open editing through EditRuleClickListener with the rule and its
                // position, and long press uses rule mode 1.
                itemHolder.binding.root.setOnClickListener(new EditRuleClickListener(this, rule, position));
                itemHolder.binding.root.setOnLongClickListener(new GroupLongClickListener(this, position, 1));
                itemHolder.binding.dragHandle.setOnTouchListener(new GroupTouchListener(this, itemHolder, 1));
                break;
                
            default:
                SortItemHolder sortItemHolder = (SortItemHolder) holder;
                SortItem item = (SortItem) ((sortActivity) activity).items.get(position);
                // A checked sort item shows its group's title; an unchecked one shows its rule's
                // title.
                if (item.checked) {
                    sortItemHolder.binding.title.setText(item.group.getTitle());
                } else {
                    sortItemHolder.binding.title.setText(item.rule.getTitle());
                }
                // Sort rows get no long-press listener, and their clicks go to ClickHandler with
                // action 8.
                sortItemHolder.binding.dragHandle.setOnTouchListener(new GroupTouchListener(this, sortItemHolder, 2));
                sortItemHolder.binding.root.setOnClickListener(new ClickHandler(this, 8, item));
                break;
        }
    }
    
    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            case 0: {
                View groupView = LayoutInflater.from(((createGroupActivity) activity).context)
                        .inflate(R.layout.item_subscribe_group, parent, false);
                // missingId always names the next view to be looked up, so the exception reports
                // the first required child that is absent. For example, if desc is found but
                // drag_handle is not, the message names drag_handle.
                int missingId = R.id.desc;
                TextView subtitle = (TextView) ViewHelper.findChildViewById(groupView, R.id.desc);
                if (subtitle != null) {
                    missingId = R.id.drag_handle;
                    ImageView dragHandle = (ImageView) ViewHelper.findChildViewById(groupView, R.id.drag_handle);
                    if (dragHandle != null) {
                        // The inflated root is cast to ConstraintLayout and passed to the binding
                        // both as the root and as the container view.
                        ConstraintLayout root = (ConstraintLayout) groupView;
                        TextView title = (TextView) ViewHelper.findChildViewById(groupView, R.id.title);
                        if (title != null) {
                            RuleRowBinding groupBinding = new RuleRowBinding(root, subtitle, dragHandle, root, title);
                            // The binding is assigned before the holder is returned, so
                            // onBindViewHolder can use it at once.
                            GroupViewHolder groupViewHolder = new GroupViewHolder(root);
                            groupViewHolder.binding = groupBinding;
                            return groupViewHolder;
                        }
                        missingId = R.id.title;
                    }
                }
                // Reached only when a lookup failed; getResourceName turns the ID into its
                // resource name for the message.
                throw new NullPointerException("Missing required view with ID: "
                        .concat(groupView.getResources().getResourceName(missingId)));
            }
                
            case 1: {
                // Same lookup chain as mode 0, but on the rule row layout and with a
                // RuleItemHolder.
                View itemView = LayoutInflater.from(((editRuleListActivity) activity).context)
                        .inflate(R.layout.item_subscribe_rule, parent, false);
                int missingId = R.id.desc;
                TextView subtitle = (TextView) ViewHelper.findChildViewById(itemView, R.id.desc);
                if (subtitle != null) {
                    missingId = R.id.drag_handle;
                    ImageView dragHandle = (ImageView) ViewHelper.findChildViewById(itemView, R.id.drag_handle);
                    if (dragHandle != null) {
                        ConstraintLayout root = (ConstraintLayout) itemView;
                        TextView title = (TextView) ViewHelper.findChildViewById(itemView, R.id.title);
                        if (title != null) {
                            RuleRowBinding itemBinding = new RuleRowBinding(root, subtitle, dragHandle, root, title);
                            RuleItemHolder itemHolder = new RuleItemHolder(root);
                            itemHolder.binding = itemBinding;
                            return itemHolder;
                        }
                        missingId = R.id.title;
                    }
                }
                throw new NullPointerException("Missing required view with ID: "
                        .concat(itemView.getResources().getResourceName(missingId)));
            }
                
            default: {
                View sortView = LayoutInflater.from(((sortActivity) activity).context)
                        .inflate(R.layout.item_sort, parent, false);
                // Sort rows have no desc view, so the chain starts at drag_handle and builds a
                // GroupRowBinding instead.
                int missingId = R.id.drag_handle;
                ImageView dragHandle = (ImageView) ViewHelper.findChildViewById(sortView, R.id.drag_handle);
                if (dragHandle != null) {
                    ConstraintLayout root = (ConstraintLayout) sortView;
                    TextView title = (TextView) ViewHelper.findChildViewById(sortView, R.id.title);
                    if (title != null) {
                        GroupRowBinding sortBinding = new GroupRowBinding(root, dragHandle, root, title);
                        SortItemHolder sortItemHolder = new SortItemHolder(root);
                        sortItemHolder.binding = sortBinding;
                        return sortItemHolder;
                    }
                    missingId = R.id.title;
                }
                throw new NullPointerException("Missing required view with ID: "
                        .concat(sortView.getResources().getResourceName(missingId)));
            }
        }
    }
}
