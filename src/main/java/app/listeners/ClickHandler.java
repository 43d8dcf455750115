/*
 * Routes click events from list rows and dialog buttons to one of ten branches, chosen by the
 * integer kind fixed at construction. Each instance carries two untyped payloads. Primary is a
 * MultiTypeAdapter, a RuleListAdapter or, for kind 0, a dialog; its host or activity field leads
 * to the owning screen. Secondary is the tapped row's data, or a wrapped listener for kind 0.
 * onClick casts both to the types its branch expects and reaches into that screen's public fields.
 * It then updates the screen's data and views, hands a result to a dialog callback before
 * dismissing it, or launches another activity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.ConfirmDialogCallback;

import app.adapter.DialogHelper;
import app.adapter.ExpandableRuleItem;
import app.adapter.MultiTypeAdapter;
import app.adapter.OptionItem;
import app.adapter.OptionsDialog;
import app.adapter.RuleSelectActivity;
import app.rule.ui.GroupListItem;
import app.rule.ui.RuleGroupEditor;
import app.rule.ui.RuleGroupsFragment;
import app.rules.ui.ImportItem;
import app.rules.ui.RuleListActionHandler;
import app.rules.ui.RuleListAdapter;
import app.rules.ui.SortItem;
import app.ui.MultiActionListener;

import app.group.GroupItem;
import app.group.GroupPickerDialog;

import com.elderex.search.R;
import com.elderex.search.database.history;
import com.elderex.search.database.rss;
import com.elderex.search.database.rule;
import com.elderex.search.database.ruleGroup;
import com.elderex.search.rules.createGroupActivity;
import com.elderex.search.rules.createSingleRuleActivity;
import com.elderex.search.rules.editRuleListActivity;
import com.elderex.search.rules.inputRulesActivity;
import com.elderex.search.rules.managerActivity;
import com.elderex.search.rules.sortActivity;
import com.elderex.search.search.historyActivity;

import util.DateFormats;

import java.util.Date;
import java.util.Iterator;

public final class ClickHandler implements View.OnClickListener {

    /**
     * Selects the branch in onClick: values 0 to 8 each have a case, and any other value runs the
     * history branch.
     */
    public final int kind;
    /**
     * Kept untyped so one class serves every branch. onClick casts the payloads per kind, so a
     * kind paired with payloads of other types throws ClassCastException only when the view is
     * clicked.
     */
    public final Object primary;
    /**
     * For most kinds this is the tapped row's data; for kind 0 it is the click listener that runs
     * first.
     */
    public final Object secondary;

    /**
     * Argument order puts primary before kind and secondary last.
     */
    public ClickHandler(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Always builds a kind 1 handler for an options list; the third argument is never read.
     */
    public ClickHandler(MultiTypeAdapter adapter, OptionItem item, int unused) {
        this.kind = 1;
        this.primary = adapter;
        this.secondary = item;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                // Forward the click to the wrapped listener, then notify the host.
                ListenerHost target = (SniffDialog) primary;
                ((View.OnClickListener) secondary).onClick(v);
                // Runs only after the wrapped listener returns, so an exception thrown by that
                // listener skips the dismiss.
                target.dispatchDismiss(1);
                break;

            case 1:
                // Return the chosen option to the caller and close the dialog.
                OptionsDialog optionsDialog = (OptionsDialog) ((MultiTypeAdapter) primary).host;
                // Only the option's label goes back, not the OptionItem, and the listener runs
                // while the dialog is still showing.
                optionsDialog.listener.onOptionSelected(((OptionItem) secondary).label);
                optionsDialog.dismiss();
                break;

            case 2:
                // Give the picked rule a fresh id and append it to the group being edited.
                RuleSelectActivity selectWindow = (RuleSelectActivity) ((MultiTypeAdapter) primary).host;
                RuleListActionHandler listActionMenu = selectWindow.listener;
                rule chosen = ((ExpandableRuleItem) secondary).rule;
                editRuleListActivity screen = listActionMenu.activity;
                // The picked rule object is changed in place, so it loses its previous id; the new
                // id is the current time in milliseconds as a string.
                chosen.setRuleID(String.valueOf(System.currentTimeMillis()));
                chosen.setGroupID(screen.group.getGroupID());
                chosen.setGroupTitle(screen.group.getTitle());
                // Sort is the list size before the add, which matches the index the rule takes:
                // with three rules already present it gets sort 3 and lands at position 3.
                chosen.setSort(screen.rules.size());
                screen.rules.add(chosen);
                // The list now holds at least one rule, so the empty placeholder is hidden and the
                // list shown; the whole adapter is refreshed rather than a single insert.
                screen.binding.emptyLayout.setVisibility(View.GONE);
                screen.binding.recyclerView.setVisibility(View.VISIBLE);
                screen.binding.recyclerView.getAdapter().notifyDataSetChanged();
                selectWindow.dismiss();
                break;

            case 3:
                // Report the chosen group back and close the dialog.
                GroupPickerDialog groupWindow = (GroupPickerDialog) ((MultiTypeAdapter) primary).host;
                // The whole GroupItem is passed to the callback before the dialog is dismissed.
                groupWindow.callback.onGroupSelected((GroupItem) secondary);
                groupWindow.dismiss();
                break;

            case 4:
                // Open the rule editor for the tapped rule.
                MultiTypeAdapter adapter = (MultiTypeAdapter) primary;
                RuleGroupsFragment owner = (RuleGroupsFragment) adapter.host;
                Intent editIntent = new Intent(owner.context, createSingleRuleActivity.class);
                editIntent.putExtra("rule", ((GroupListItem) secondary).rule);
                // Always true here, unlike the group branch, which forwards the screen's own
                // editing flag.
                editIntent.putExtra("isEdit", true);
                // The launch result is delivered to a MultiActionListener of kind 5 that holds the
                // same adapter.
                owner.listHelper.launch(editIntent, new MultiActionListener(5, adapter));
                break;

            case 5:
                // Open the rule list editor for the tapped rule group.
                RuleListAdapter listAdapter = (RuleListAdapter) primary;
                createGroupActivity editor = (createGroupActivity) listAdapter.activity;
                Intent groupIntent = new Intent(editor.context, editRuleListActivity.class);
                ruleGroup tapped = (ruleGroup) secondary;
                groupIntent.putExtra("group", tapped);
                // Forwards the group screen's current editing state rather than a fixed value.
                groupIntent.putExtra("isEdit", editor.editing);
                // RuleGroupEditor receives the adapter and the tapped group for handling the
                // launch result.
                editor.helper.launch(groupIntent, new RuleGroupEditor(listAdapter, tapped));
                break;

            case 6:
                // Toggle a whole import group and keep the select-all icon and import button in sync.
                MultiTypeAdapter importAdapter = (MultiTypeAdapter) primary;
                // Secondary is a group header row; its group field supplies the id that rule rows
                // are matched on.
                ImportItem touched = (ImportItem) secondary;
                // The header's new state is forced onto its members. Tapping an unselected header
                // selects it and every rule row of that group, and tapping a selected one clears
                // them all, whatever each member's previous state.
                boolean selectAll = !touched.selected;
                touched.selected = selectAll;
                inputRulesActivity importWindow = (inputRulesActivity) importAdapter.host;
                for (ImportItem item : importWindow.ruleItems) {
                    // Header rows, including the one just toggled, are skipped before their rule
                    // is read; each rule row needs a rule with a non-null group id, or equals
                    // throws.
                    if (!item.isGroup && item.rule.getGroupID().equals(touched.group.getGroupID())) {
                        item.selected = selectAll;
                    }
                }
                importAdapter.notifyDataSetChanged();
                importWindow.allSelected = true;
                boolean allPicked = true;
                for (ImportItem item : importWindow.ruleItems) {
                    if (!item.selected) {
                        importWindow.allSelected = false;
                        allPicked = false;
                        break;
                    }
                }
                // The loop counts group headers too. When every item is selected, the uncheck icon
                // shows and allSelected ends true; otherwise it is false. An empty list counts as
                // all selected.
                if (allPicked) {
                    importWindow.allSelected = true;
                    importWindow.binding.toolbar.getMenu().findItem(R.id.select_all).setIcon(R.drawable.ic_un_select);
                } else {
                    importWindow.allSelected = false;
                    importWindow.binding.toolbar.getMenu().findItem(R.id.select_all).setIcon(R.drawable.ic_select);
                }
                // The import button is enabled when at least one row, header or rule, is selected;
                // an empty list leaves it disabled.
                boolean anyPicked = false;
                Iterator<ImportItem> iterator = importWindow.ruleItems.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().selected) {
                        anyPicked = true;
                        break;
                    }
                }
                importWindow.binding.actionButton.setEnabled(anyPicked);
                break;

            case 7:
                // Show the feed's author, version and update time.
                MultiTypeAdapter rssAdapter = (MultiTypeAdapter) primary;
                // The feed title heads the dialog, and the update time is read as milliseconds
                // since the epoch and formatted with the shared date-time pattern.
                DialogHelper.getInstance().showMessageDialog(((managerActivity) rssAdapter.host).context, ((rss) secondary).getTitle(), "作者：" + ((rss) secondary).getAuthor() + "\n版本：" + ((rss) secondary).getVersion() + "\n更新时间：" + DateFormats.dateTime.format(new Date(((rss) secondary).getUpdatetime())));
                break;

            case 8:
                // Open the order editor for the rules inside the tapped group.
                RuleListAdapter sortAdapter = (RuleListAdapter) primary;
                sortActivity sortScreen = (sortActivity) sortAdapter.activity;
                // Only the group-level sort screen reacts. When this screen is already sorting the
                // rules of one group, the tap does nothing.
                if (sortScreen.isGroup) {
                    Intent sortIntent = new Intent(sortScreen.context, sortActivity.class);
                    // The new screen is the same activity class, given isGroup false plus the
                    // group's id and title.
                    sortIntent.putExtra("isGroup", false);
                    SortItem entry = (SortItem) secondary;
                    sortIntent.putExtra("groupID", entry.group.getGroupID());
                    sortIntent.putExtra("groupTitle", entry.group.getTitle());
                    // Started with startActivity, so no result comes back to this screen.
                    sortScreen.startActivity(sortIntent);
                }
                break;

            default:
                // Ask whether to open or copy the history entry.
                MultiTypeAdapter historyAdapter = (MultiTypeAdapter) primary;
                // The entry's title heads the dialog and its URL is the message; the callback
                // receives the adapter, the fixed code 12 and the entry itself.
                DialogHelper.getInstance().showConfirmDialog(((historyActivity) historyAdapter.host).context, new ConfirmDialogCallback(historyAdapter, 12, secondary), ((history) secondary).getTitle(), ((history) secondary).getUrl(), "打开", "复制", "", true);
                break;
        }
    }
}
