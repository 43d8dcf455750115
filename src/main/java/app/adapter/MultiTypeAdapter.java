/*
 * Drives ten different list screens from one RecyclerView adapter. The viewType fixed at
 * construction picks the host and its backing list, and all four callbacks switch on it.
 * getItemCount and onBindViewHolder read the same host list. For four screens, getItemViewType
 * returns a row kind that onCreateViewHolder gets as its int argument and uses to pick a layout
 * and holder. onCreateViewHolder inflates a row, finds its required child views and stores them in
 * a binding on the holder. onBindViewHolder then fills that binding from the item at the position
 * and attaches new listeners, most of which get this adapter.
 */
package app.adapter;

import app.binding.SuggestItemBinding;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.elderex.search.R;
import com.elderex.search.database.history;
import com.elderex.search.database.rss;
import com.elderex.search.rules.inputRulesActivity;
import com.elderex.search.rules.managerActivity;
import com.elderex.search.search.historyActivity;
import com.elderex.search.search.preview.previewActivity;
import com.elderex.search.search.searchActivity;
import com.elderex.search.setting.openSourceLibraryActivity;

import app.binding.ListBinding;
import app.item.ItemBinding;
import app.row.ItemRowBinding;
import app.option.GroupRowBinding;

import app.rule.ui.GroupListItem;
import app.rule.ui.ItemLongClickListener;
import app.rule.ui.RuleGroupsFragment;
import app.rules.ui.ChipItemHolder;
import app.rules.ui.CheckChangeListener;
import app.rules.ui.GroupItemHolder;
import app.rules.ui.ImportItem;
import app.rules.ui.RssItemHolder;
import app.search.web.ListItemHolder;
import app.search.web.ProgressItemHolder;
import app.search.web.SearchItemHolder;
import app.search.web.SuggestClickListener;
import app.search.web.SuggestHolder;
import app.search.web.SuggestItem;

import base.BaseActivity;

import app.group.GroupItem;
import app.group.GroupPickerDialog;
import app.group.GroupPickerViewHolder;

import app.preview.PreviewClickListener;
import app.preview.PreviewItem;
import app.preview.PreviewViewHolder;

import app.library.LibraryItem;
import app.library.LibraryViewHolder;

import java.io.File;

/**
 * Any viewType outside 0 to 8 falls into the default branch of every switch, so it behaves as the
 * library screen and casts host to openSourceLibraryActivity.
 */
public final class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Selects which screen (and which host object) this adapter serves
    public final int viewType;
    public final Object host;
    // Row-range notifications (inserted, removed, changed) that the click handlers send
    public final app.recycler.AdapterNotifier notifier = new app.recycler.AdapterNotifier(this);

    /**
     * Nothing here checks that viewType and host agree, so a mismatch only shows when
     * RecyclerView first calls back.
     */
    public MultiTypeAdapter(int viewType, Object host) {
        this.viewType = viewType;
        this.host = host;
    }

    /**
     * Builds the holder for one row kind. For viewTypes 1, 3, 4 and 7 the int argument is the
     * value getItemViewType returned for the row; for the others it is RecyclerView's default and
     * is ignored. Each hand-built branch finds views by ID and throws NullPointerException naming
     * the first one it cannot find, instead of returning a holder with null fields that would fail
     * later during binding.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every case starts by casting host to the class that viewType expects, so a wrong host
        // fails here with ClassCastException before anything is inflated.
        switch (this.viewType) {
            case 0:
                OptionsDialog optionsDialog = (OptionsDialog) this.host;
                // Inflating against viewGroup with attachToRoot false gives the row the parent's
                // layout params but leaves attaching to RecyclerView, which rejects a child that
                // already has a parent.
                View inflate = LayoutInflater.from(optionsDialog.context).inflate(R.layout.adapter_option_row, viewGroup, false);
                // The missing-ID variable is set to each view's ID before that view is looked up,
                // so a null lookup is reported under exactly that ID. For example, if icon is
                // found and name is not, it ends as R.id.name and that is the name thrown.
                int optionMissingId = R.id.icon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.icon);
                if (imageView != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.name);
                    if (textView != null) {
                        GroupRowBinding groupRowBinding = new GroupRowBinding(constraintLayout, imageView, constraintLayout, textView);
                        GroupViewHolder groupViewHolder = new GroupViewHolder(constraintLayout);
                        // Every branch assigns binding before returning the holder, because
                        // onBindViewHolder reads the binding's fields without any null check.
                        groupViewHolder.binding = groupRowBinding;
                        return groupViewHolder;
                    }
                    optionMissingId = R.id.name;
                }
                // getResourceName returns the full package:type/entry name, so the message shows
                // which entry is missing from the inflated layout.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(optionMissingId)));
            case 1:
                // This host provides its context through an activity field, while the other hosts
                // use a context field.
                RuleSelectActivity ruleSelectActivity = (RuleSelectActivity) this.host;
                // Zero is what getItemViewType returns for a group entry, so this builds the group
                // header row; any other value builds the rule row below.
                if (i == 0) {
                    ItemRowBinding ruleRowBinding = ItemRowBinding.inflate(LayoutInflater.from(ruleSelectActivity.activity), viewGroup);
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ruleRowBinding.base;
                    ItemViewHolder itemViewHolder = new ItemViewHolder(constraintLayout2);
                    itemViewHolder.binding = ruleRowBinding;
                    return itemViewHolder;
                }
                ItemBinding ruleItemBinding = ItemBinding.inflate(LayoutInflater.from(ruleSelectActivity.activity), viewGroup);
                ConstraintLayout constraintLayout3 = (ConstraintLayout) ruleItemBinding.primary;
                RuleViewHolder ruleViewHolder = new RuleViewHolder(constraintLayout3);
                ruleViewHolder.binding = ruleItemBinding;
                return ruleViewHolder;
            case 2:
                // Group picker rows require three views. The one under R.id.groupIcon only has to
                // exist as a plain View, because the bind step toggles only its visibility.
                GroupPickerDialog groupPickerDialog = (GroupPickerDialog) this.host;
                View inflate2 = LayoutInflater.from(groupPickerDialog.context).inflate(R.layout.adapter_group_picker_row, viewGroup, false);
                // Example of the tracking: if groupIcon is found but icon is not, the ID has
                // already moved to R.id.icon before that lookup, so icon is the one named.
                int pickerMissingId = R.id.groupIcon;
                View dividerView = ViewBindings.findChildViewById(inflate2, R.id.groupIcon);
                if (dividerView != null) {
                    pickerMissingId = R.id.icon;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate2, R.id.icon);
                    if (imageView3 != null) {
                        ConstraintLayout constraintLayout4 = (ConstraintLayout) inflate2;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.name);
                        if (textView2 != null) {
                            ItemBinding itemBinding = new ItemBinding(constraintLayout4, dividerView, imageView3, constraintLayout4, textView2, 11);
                            GroupPickerViewHolder groupPickerViewHolder = new GroupPickerViewHolder(constraintLayout4);
                            groupPickerViewHolder.binding = itemBinding;
                            return groupPickerViewHolder;
                        }
                        pickerMissingId = R.id.name;
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(pickerMissingId)));
            case 3:
                // Same group/rule split as case 1, using the holder classes from app.rule.ui and
                // the fragment's context.
                RuleGroupsFragment ruleGroupsFragment = (RuleGroupsFragment) this.host;
                if (i == 0) {
                    ItemRowBinding listRowBinding = ItemRowBinding.inflate(LayoutInflater.from(ruleGroupsFragment.context), viewGroup);
                    ConstraintLayout constraintLayout5 = (ConstraintLayout) listRowBinding.base;
                    app.rule.ui.GroupViewHolder groupViewHolder2 = new app.rule.ui.GroupViewHolder(constraintLayout5);
                    groupViewHolder2.binding = listRowBinding;
                    return groupViewHolder2;
                }
                ItemBinding listItemBinding = ItemBinding.inflate(LayoutInflater.from(ruleGroupsFragment.context), viewGroup);
                ConstraintLayout constraintLayout6 = (ConstraintLayout) listItemBinding.primary;
                app.rule.ui.RuleViewHolder ruleViewHolder2 = new app.rule.ui.RuleViewHolder(constraintLayout6);
                ruleViewHolder2.binding = listItemBinding;
                return ruleViewHolder2;
            case 4:
                // Import screen. Group rows (type 0) need a checkbox and a text. Rule rows also
                // need R.id.group, and the bind step casts their binding's primary to
                // AppCompatCheckBox.
                inputRulesActivity inputrulesactivity = (inputRulesActivity) this.host;
                if (i == 0) {
                    View inflate3 = LayoutInflater.from(inputrulesactivity.context).inflate(R.layout.adapter_import_group_row, viewGroup, false);
                    int groupMissingId = R.id.checkbox;
                    AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(inflate3, R.id.checkbox);
                    if (appCompatCheckBox != null) {
                        ConstraintLayout constraintLayout7 = (ConstraintLayout) inflate3;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate3, R.id.import_row_text);
                        if (textView3 != null) {
                            ListBinding listBinding = new ListBinding(constraintLayout7, appCompatCheckBox, constraintLayout7, textView3, 18);
                            GroupItemHolder groupItemHolder = new GroupItemHolder(constraintLayout7);
                            groupItemHolder.binding = listBinding;
                            return groupItemHolder;
                        }
                        groupMissingId = R.id.import_row_text;
                    }
                    // Reached only for group rows. Rule rows have their own throw below, so each
                    // message names an ID from the layout that was actually inflated.
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(groupMissingId)));
                }
                View inflate4 = LayoutInflater.from(inputrulesactivity.context).inflate(R.layout.adapter_import_rule_row, viewGroup, false);
                // Example: if the checkbox is found but R.id.group is not, rssMissingId has
                // already become R.id.group, and that is what the exception names.
                int rssMissingId = R.id.checkbox;
                AppCompatCheckBox appCompatCheckBox2 = (AppCompatCheckBox) ViewBindings.findChildViewById(inflate4, R.id.checkbox);
                if (appCompatCheckBox2 != null) {
                    rssMissingId = R.id.group;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate4, R.id.group);
                    if (textView4 != null) {
                        ConstraintLayout constraintLayout8 = (ConstraintLayout) inflate4;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate4, R.id.import_row_text);
                        if (textView5 != null) {
                            ItemBinding itemBinding2 = new ItemBinding(constraintLayout8, appCompatCheckBox2, textView4, constraintLayout8, textView5, 14);
                            RssItemHolder rssItemHolder = new RssItemHolder(constraintLayout8);
                            rssItemHolder.binding = itemBinding2;
                            return rssItemHolder;
                        }
                        rssMissingId = R.id.import_row_text;
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate4.getResources().getResourceName(rssMissingId)));
            case 5:
                // Manager rows need a switch, two texts and a drag handle. The drag handle is only
                // checked for presence and is not passed to the binding.
                View inflate5 = LayoutInflater.from(((managerActivity) this.host).context).inflate(R.layout.adapter_rss_row, viewGroup, false);
                int managerMissingId = R.id.checkbox;
                MaterialSwitch materialSwitch = (MaterialSwitch) ViewBindings.findChildViewById(inflate5, R.id.checkbox);
                if (materialSwitch != null) {
                    managerMissingId = R.id.group;
                    TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate5, R.id.group);
                    if (textView6 != null) {
                        managerMissingId = R.id.drag_handle;
                        if (((ImageView) ViewBindings.findChildViewById(inflate5, R.id.drag_handle)) != null) {
                            ConstraintLayout constraintLayout9 = (ConstraintLayout) inflate5;
                            TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate5, R.id.name);
                            if (textView7 != null) {
                                ItemBinding itemBinding3 = new ItemBinding(constraintLayout9, materialSwitch, textView6, constraintLayout9, textView7, 12);
                                ChipItemHolder chipItemHolder = new ChipItemHolder(constraintLayout9);
                                chipItemHolder.binding = itemBinding3;
                                return chipItemHolder;
                            }
                            managerMissingId = R.id.name;
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate5.getResources().getResourceName(managerMissingId)));
            case 6:
                // History rows check five views in a fixed order: favicon, group, the row divider,
                // the icon card and name. The divider and the card are only checked for presence.
                View inflate6 = LayoutInflater.from(((historyActivity) this.host).context).inflate(R.layout.adapter_history_row, viewGroup, false);
                int historyMissingId = R.id.favicon;
                TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate6, R.id.favicon);
                if (textView8 != null) {
                    historyMissingId = R.id.group;
                    TextView textView9 = (TextView) ViewBindings.findChildViewById(inflate6, R.id.group);
                    if (textView9 != null) {
                        historyMissingId = R.id.history_row_divider;
                        if (ViewBindings.findChildViewById(inflate6, R.id.history_row_divider) != null) {
                            historyMissingId = R.id.icon;
                            // In this layout the icon is a CardView rather than an ImageView, and
                            // only its existence matters here.
                            if (((CardView) ViewBindings.findChildViewById(inflate6, R.id.icon)) != null) {
                                ConstraintLayout constraintLayout10 = (ConstraintLayout) inflate6;
                                TextView textView10 = (TextView) ViewBindings.findChildViewById(inflate6, R.id.name);
                                if (textView10 != null) {
                                    ItemBinding itemBinding4 = new ItemBinding(constraintLayout10, textView8, textView9, constraintLayout10, textView10, 10);
                                    SearchItemHolder searchItemHolder = new SearchItemHolder(constraintLayout10);
                                    searchItemHolder.binding = itemBinding4;
                                    return searchItemHolder;
                                }
                                historyMissingId = R.id.name;
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate6.getResources().getResourceName(historyMissingId)));
            case 7:
                // Search rows depend on SuggestItem.type: 0 and any unlisted value get the list
                // row, 1 gets the header layout with a single name text, and 2 gets the keyword
                // row, which must also contain a delete icon.
                searchActivity searchactivity = (searchActivity) this.host;
                if (i == 0) {
                    ListBinding listBinding2 = ListBinding.inflate(LayoutInflater.from(searchactivity.context), viewGroup);
                    ConstraintLayout listLayout = (ConstraintLayout) listBinding2.primary;
                    ListItemHolder listItemHolder = new ListItemHolder(listLayout);
                    listItemHolder.binding = listBinding2;
                    return listItemHolder;
                } else if (i == 1) {
                    View inflate7 = LayoutInflater.from(searchactivity.context).inflate(R.layout.adapter_recent_header_row, viewGroup, false);
                    ConstraintLayout constraintLayout11 = (ConstraintLayout) inflate7;
                    TextView textView11 = (TextView) ViewBindings.findChildViewById(inflate7, R.id.name);
                    if (textView11 != null) {
                        // The header's binding is a TaggedDispatcher over the root and its name
                        // text; the bind step later casts its target field to TextView.
                        app.metadata.TaggedDispatcher taggedDispatcher = new app.metadata.TaggedDispatcher(constraintLayout11, textView11);
                        ProgressItemHolder progressItemHolder = new ProgressItemHolder(constraintLayout11);
                        progressItemHolder.binding = taggedDispatcher;
                        return progressItemHolder;
                    }
                    // Only one child is required in this layout, so the ID is named directly
                    // without a tracking variable.
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate7.getResources().getResourceName(R.id.name)));
                } else if (i == 2) {
                    View inflate8 = LayoutInflater.from(searchactivity.context).inflate(R.layout.adapter_recent_keyword_row, viewGroup, false);
                    int suggestMissingId = R.id.delete;
                    // The delete icon must exist, but it is not passed on: only the root and the
                    // name text go into the binding.
                    if (((ImageView) ViewBindings.findChildViewById(inflate8, R.id.delete)) != null) {
                        ConstraintLayout constraintLayout12 = (ConstraintLayout) inflate8;
                        TextView textView12 = (TextView) ViewBindings.findChildViewById(inflate8, R.id.name);
                        if (textView12 != null) {
                            SuggestItemBinding suggestItemBinding = new SuggestItemBinding(constraintLayout12, constraintLayout12, textView12, 27);
                            SuggestHolder suggestHolder = new SuggestHolder(constraintLayout12);
                            suggestHolder.binding = suggestItemBinding;
                            return suggestHolder;
                        }
                        suggestMissingId = R.id.name;
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate8.getResources().getResourceName(suggestMissingId)));
                } else {
                    // Types other than 0, 1 and 2 get the same list row as type 0, so an
                    // unexpected type still produces a usable holder.
                    ListBinding listBinding3 = ListBinding.inflate(LayoutInflater.from(searchactivity.context), viewGroup);
                    ConstraintLayout listLayout2 = (ConstraintLayout) listBinding3.primary;
                    ListItemHolder listItemHolder2 = new ListItemHolder(listLayout2);
                    listItemHolder2.binding = listBinding3;
                    return listItemHolder2;
                }
            case 8:
                // Preview cells check seven child views in order: preview_marker, click,
                // imageView, no, no2, name and title. The click and title views are only checked
                // for presence.
                View inflate9 = LayoutInflater.from(((previewActivity) this.host).context).inflate(R.layout.adapter_preview_cell, viewGroup, false);
                int previewMissingId = R.id.preview_marker;
                View markerView = ViewBindings.findChildViewById(inflate9, R.id.preview_marker);
                if (markerView != null) {
                    previewMissingId = R.id.click;
                    if (((ImageView) ViewBindings.findChildViewById(inflate9, R.id.click)) != null) {
                        previewMissingId = R.id.imageView;
                        CardView cardView = (CardView) ViewBindings.findChildViewById(inflate9, R.id.imageView);
                        if (cardView != null) {
                            previewMissingId = R.id.no;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate9, R.id.no);
                            if (linearLayout != null) {
                                previewMissingId = R.id.no2;
                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate9, R.id.no2);
                                if (imageView4 != null) {
                                    previewMissingId = R.id.name;
                                    TextView textView13 = (TextView) ViewBindings.findChildViewById(inflate9, R.id.name);
                                    if (textView13 != null) {
                                        previewMissingId = R.id.title;
                                        if (ViewBindings.findChildViewById(inflate9, R.id.title) != null) {
                                            ConstraintLayout constraintLayout13 = (ConstraintLayout) inflate9;
                                            // The binding takes the marker, the R.id.imageView
                                            // CardView, the R.id.no layout, the R.id.no2 ImageView
                                            // and the name. The bind step's casts use the card as
                                            // the click target, the layout as the placeholder and
                                            // the no2 view as the image.
                                            ItemRowBinding previewRowBinding = new ItemRowBinding(constraintLayout13, markerView, cardView, linearLayout, imageView4, textView13, 6);
                                            PreviewViewHolder previewViewHolder = new PreviewViewHolder(constraintLayout13);
                                            previewViewHolder.binding = previewRowBinding;
                                            return previewViewHolder;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate9.getResources().getResourceName(previewMissingId)));
            default:
                // Library rows have a LinearLayout root instead of a ConstraintLayout, so changing
                // that layout's root type would make this cast fail.
                View inflate10 = LayoutInflater.from(((openSourceLibraryActivity) this.host).context).inflate(R.layout.adapter_library_row, viewGroup, false);
                int libraryMissingId = R.id.library_url;
                TextView textView14 = (TextView) ViewBindings.findChildViewById(inflate10, R.id.library_url);
                if (textView14 != null) {
                    LinearLayout linearLayout2 = (LinearLayout) inflate10;
                    TextView textView15 = (TextView) ViewBindings.findChildViewById(inflate10, R.id.name);
                    if (textView15 != null) {
                        // The explicit (View) upcast has no runtime effect; it only decides which
                        // ListBinding constructor overload is chosen.
                        ListBinding listBinding4 = new ListBinding(linearLayout2, textView14, (View) linearLayout2, textView15, 19);
                        LibraryViewHolder libraryViewHolder = new LibraryViewHolder(linearLayout2);
                        libraryViewHolder.binding = listBinding4;
                        return libraryViewHolder;
                    }
                    libraryMissingId = R.id.name;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate10.getResources().getResourceName(libraryMissingId)));
        }
    }

    /**
     * Fills one recycled holder from the host list at position i and replaces its listeners. Any
     * state that differs between rows, such as background, divider, arrow rotation, marker or
     * placeholder, is set on both sides of its condition, so nothing from the holder's previous
     * row stays visible.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
        switch (this.viewType) {
            case 0:
                GroupViewHolder groupViewHolder = (GroupViewHolder) baseViewHolder;
                // Each OptionItem gives a drawable resource ID and a label; the click handler gets
                // the item and its position.
                OptionItem optionItem = (OptionItem) ((OptionsDialog) this.host).items.get(i);
                groupViewHolder.binding.icon.setImageResource(optionItem.iconRes);
                GroupRowBinding groupRowBinding = groupViewHolder.binding;
                groupRowBinding.label.setText(optionItem.label);
                app.listeners.ClickHandler optionClickHandler = new app.listeners.ClickHandler(this, optionItem, i);
                groupRowBinding.container.setOnClickListener(optionClickHandler);
                return;
            case 1:
                // The holder's class, not the item, picks the branch. They agree because
                // RecyclerView reuses a holder only for the same view type, and that type comes
                // from the item's isGroup.
                ExpandableRuleItem expandableRuleItem = (ExpandableRuleItem) ((RuleSelectActivity) this.host).rules.get(i);
                if (baseViewHolder instanceof RuleViewHolder) {
                    RuleViewHolder ruleViewHolder = (RuleViewHolder) baseViewHolder;
                    ((TextView) ruleViewHolder.binding.title).setText(expandableRuleItem.rule.getTitle());
                    ItemBinding itemBinding = ruleViewHolder.binding;
                    ((TextView) itemBinding.secondary).setText(expandableRuleItem.rule.getUrl());
                    // Rule rows respond to both tap and long press. The group header below
                    // responds only to taps, and only on its content view.
                    app.listeners.ClickHandler ruleClickHandler = new app.listeners.ClickHandler(this, 2, expandableRuleItem);
                    View view = (ConstraintLayout) itemBinding.root;
                    view.setOnClickListener(ruleClickHandler);
                    view.setOnLongClickListener(new LongClickHandler(this, expandableRuleItem, 0));
                    return;
                }
                ItemViewHolder itemViewHolder = (ItemViewHolder) baseViewHolder;
                ((TextView) itemViewHolder.binding.title).setText(expandableRuleItem.group.getTitle());
                // The count text comes from the group's rule list: an empty list shows "暂无规则", and
                // a list of 3 rules shows "3条规则".
                ItemRowBinding itemRowBinding = itemViewHolder.binding;
                ((TextView) itemRowBinding.info).setText(expandableRuleItem.group.getRuleArrayList().isEmpty() ? "暂无规则" : expandableRuleItem.group.getRuleArrayList().size() + "条规则");
                ((ImageView) itemRowBinding.icon).setRotation(expandableRuleItem.expanded ? 180.0f : 0.0f);
                // The arrow icon is rotated 180 degrees while the group is expanded and 0
                // otherwise. The expand handler gets the item, the holder, the position and a
                // trailing literal: 0 here, 1 in case 3, 2 in case 4.
                ClickHandler expandHandler = new ClickHandler(this, expandableRuleItem, itemViewHolder, i, 0);
                ((ConstraintLayout) itemRowBinding.content).setOnClickListener(expandHandler);
                return;
            case 2:
                GroupPickerViewHolder groupPickerViewHolder = (GroupPickerViewHolder) baseViewHolder;
                GroupPickerDialog groupPickerDialog = (GroupPickerDialog) this.host;
                // The background comes from GroupItem.selected. Both drawables are set explicitly
                // so a recycled row never keeps the previous group's selection.
                GroupItem groupItem2 = (GroupItem) groupPickerDialog.items.get(i);
                ((TextView) groupPickerViewHolder.binding.title).setText(groupItem2.title);
                if (groupItem2.selected) {
                    ((ConstraintLayout) groupPickerViewHolder.binding.root).setBackgroundResource(R.drawable.adapter_group_selected_bg);
                } else {
                    ((ConstraintLayout) groupPickerViewHolder.binding.root).setBackgroundResource(R.drawable.adapter_group_unselected_bg);
                }
                ((ImageView) groupPickerViewHolder.binding.secondary).setVisibility(View.GONE);
                // The divider is hidden under the last group
                if (i == groupPickerDialog.items.size() - 1) {
                    ((View) groupPickerViewHolder.binding.primary).setVisibility(View.GONE);
                } else {
                    ((View) groupPickerViewHolder.binding.primary).setVisibility(View.VISIBLE);
                }
                // Each picker row's tap handler carries its own GroupItem, and the selection and
                // divider state are set before it is attached.
                app.listeners.ClickHandler groupClickHandler = new app.listeners.ClickHandler(this, 3, groupItem2);
                ((ConstraintLayout) groupPickerViewHolder.binding.root).setOnClickListener(groupClickHandler);
                return;
            case 3:
                // Same group/rule split as case 1, except that group headers here also respond to
                // a long press, through LongClickHandler with mode 1.
                GroupListItem groupListItem = (GroupListItem) ((RuleGroupsFragment) this.host).items.get(i);
                if (baseViewHolder instanceof app.rule.ui.RuleViewHolder) {
                    app.rule.ui.RuleViewHolder ruleViewHolder2 = (app.rule.ui.RuleViewHolder) baseViewHolder;
                    ((TextView) ruleViewHolder2.binding.title).setText(groupListItem.rule.getTitle());
                    ItemBinding itemBinding2 = ruleViewHolder2.binding;
                    ((TextView) itemBinding2.secondary).setText(groupListItem.rule.getUrl());
                    // Rule rows here use the tagged handler with 4 and an ItemLongClickListener
                    // that also gets the position.
                    app.listeners.ClickHandler groupListClickHandler = new app.listeners.ClickHandler(this, 4, groupListItem);
                    View view2 = (ConstraintLayout) itemBinding2.root;
                    view2.setOnClickListener(groupListClickHandler);
                    view2.setOnLongClickListener(new ItemLongClickListener(this, groupListItem, i, 0));
                    return;
                }
                app.rule.ui.GroupViewHolder groupViewHolder2 = (app.rule.ui.GroupViewHolder) baseViewHolder;
                ((TextView) groupViewHolder2.binding.title).setText(groupListItem.group.getTitle());
                ItemRowBinding itemRowBinding2 = groupViewHolder2.binding;
                ((TextView) itemRowBinding2.info).setText(groupListItem.group.getRuleArrayList().isEmpty() ? "暂无规则" : groupListItem.group.getRuleArrayList().size() + "条规则");
                ((ImageView) itemRowBinding2.icon).setRotation(groupListItem.expanded ? 180.0f : 0.0f);
                ClickHandler groupExpandHandler = new ClickHandler(this, groupListItem, groupViewHolder2, i, 1);
                View groupRowView = (ConstraintLayout) itemRowBinding2.content;
                groupRowView.setOnClickListener(groupExpandHandler);
                groupRowView.setOnLongClickListener(new LongClickHandler(this, groupListItem, 1));
                return;
            case 4:
                // The checkbox state is read from ImportItem.selected on every bind, so a toggled
                // row shows its new state only after it is bound again.
                ImportItem importItem = (ImportItem) ((inputRulesActivity) this.host).ruleItems.get(i);
                if (baseViewHolder instanceof GroupItemHolder) {
                    GroupItemHolder groupItemHolder = (GroupItemHolder) baseViewHolder;
                    ((TextView) groupItemHolder.binding.label).setText("(" + importItem.group.getRuleArrayList().size() + ")");
                    // In group rows the checkbox itself shows the group title, and the separate
                    // label shows the rule count in parentheses, e.g. "(4)" for four rules.
                    ListBinding listBinding = groupItemHolder.binding;
                    ((AppCompatCheckBox) listBinding.primary).setText(importItem.group.getTitle());
                    ((AppCompatCheckBox) listBinding.primary).setChecked(importItem.selected);
                    app.listeners.ClickHandler importClickHandler = new app.listeners.ClickHandler(this, 6, importItem);
                    ((ConstraintLayout) listBinding.container).setOnClickListener(importClickHandler);
                    return;
                }
                RssItemHolder rssItemHolder = (RssItemHolder) baseViewHolder;
                ((TextView) rssItemHolder.binding.title).setText(importItem.rule.getTitle());
                ItemBinding itemBinding3 = rssItemHolder.binding;
                ((TextView) itemBinding3.secondary).setText(importItem.rule.getUrl());
                ((AppCompatCheckBox) itemBinding3.primary).setChecked(importItem.selected);
                // Rule rows use the local ClickHandler with holder and position, while group rows
                // above use the tagged app.listeners.ClickHandler with the item only.
                ClickHandler importToggleHandler = new ClickHandler(this, importItem, rssItemHolder, i, 2);
                ((ConstraintLayout) itemBinding3.root).setOnClickListener(importToggleHandler);
                return;
            case 5:
                ChipItemHolder chipItemHolder = (ChipItemHolder) baseViewHolder;
                // The switch's listener is replaced on each bind, before the switch is set, so that
                // it refers to this row's rss and not the one the holder showed before.
                rss rss1 = (rss) ((managerActivity) this.host).rssList.get(i);
                ((TextView) chipItemHolder.binding.title).setText(rss1.getTitle());
                ItemBinding itemBinding4 = chipItemHolder.binding;
                ((TextView) itemBinding4.secondary).setText(rss1.getAuthor());
                ((MaterialSwitch) itemBinding4.primary).setOnCheckedChangeListener(new CheckChangeListener(0, rss1));
                ((MaterialSwitch) itemBinding4.primary).setChecked(rss1.isCheck());
                // A long press also gets the position, while a tap gets only the rss object,
                // through the tagged handler with 7.
                ItemLongClickListener rssLongClickListener = new ItemLongClickListener(this, rss1, i, 1);
                View view3 = (ConstraintLayout) itemBinding4.root;
                view3.setOnLongClickListener(rssLongClickListener);
                view3.setOnClickListener(new app.listeners.ClickHandler(this, 7, rss1));
                return;
            case 6:
                // History rows set three texts from the entry (title, URL and getCharText()). Tap
                // and long press are both attached to the root, and the long press also gets the
                // position.
                SearchItemHolder searchItemHolder = (SearchItemHolder) baseViewHolder;
                history history1 = (history) ((historyActivity) this.host).historyList.get(i);
                ((TextView) searchItemHolder.binding.title).setText(history1.getTitle());
                ItemBinding itemBinding5 = searchItemHolder.binding;
                ((TextView) itemBinding5.secondary).setText(history1.getUrl());
                ((TextView) itemBinding5.primary).setText(history1.getCharText());
                app.listeners.ClickHandler historyClickHandler = new app.listeners.ClickHandler(this, 9, history1);
                View view4 = (ConstraintLayout) itemBinding5.root;
                view4.setOnClickListener(historyClickHandler);
                view4.setOnLongClickListener(new ItemLongClickListener(this, history1, i, 2));
                return;
            case 7:
                // All row kinds on this screen share the SuggestItem element type, and its text
                // fills whichever holder was created for the row.
                SuggestItem suggestItem = (SuggestItem) ((searchActivity) this.host).historyItems.get(i);
                // Types 0 and any unlisted value both produce a ListItemHolder, so they reach the
                // third branch and get a tap listener built with 1. Keyword rows here get one
                // built with 0, plus a long press.
                if (baseViewHolder instanceof SuggestHolder) {
                    SuggestHolder suggestHolder = (SuggestHolder) baseViewHolder;
                    ((TextView) suggestHolder.binding.label).setText(suggestItem.text);
                    SuggestItemBinding suggestItemBinding = suggestHolder.binding;
                    ((ConstraintLayout) suggestItemBinding.container).setOnClickListener(new SuggestClickListener(this, suggestItem, 0));
                    LongClickHandler suggestLongClickHandler = new LongClickHandler(this, suggestItem, 2);
                    ((ConstraintLayout) suggestItemBinding.container).setOnLongClickListener(suggestLongClickHandler);
                    return;
                } else if (baseViewHolder instanceof ProgressItemHolder) {
                    ((TextView) ((ProgressItemHolder) baseViewHolder).binding.target).setText(suggestItem.text);
                    // Header rows only show text and get no listeners.
                    return;
                } else if (baseViewHolder instanceof ListItemHolder) {
                    ListItemHolder listItemHolder = (ListItemHolder) baseViewHolder;
                    ((TextView) listItemHolder.binding.label).setText(suggestItem.text);
                    ((ConstraintLayout) listItemHolder.binding.container).setOnClickListener(new SuggestClickListener(this, suggestItem, 1));
                    return;
                } else {
                    // A holder of any other class is left untouched.
                    return;
                }
            case 8:
                PreviewViewHolder previewViewHolder = (PreviewViewHolder) baseViewHolder;
                previewActivity previewactivity = (previewActivity) this.host;
                PreviewItem previewItem = (PreviewItem) previewactivity.imageList.get(i);
                ((TextView) previewViewHolder.binding.title).setText(previewItem.title);
                // The marker is VISIBLE (0) only on the cell whose position equals startPosition,
                // and INVISIBLE (4) elsewhere, which keeps its space in the layout. With
                // startPosition 3, only cell 3 shows it.
                ItemRowBinding itemRowBinding3 = previewViewHolder.binding;
                ((View) itemRowBinding3.base).setVisibility(i == previewactivity.startPosition ? 0 : 4);
                String path = previewItem.path;
                // File existence is checked on every bind, so if a file is deleted the cell
                // switches to the placeholder the next time it is bound.
                boolean exists = new File(path).exists();
                View placeholder = (LinearLayout) itemRowBinding3.info;
                ImageView previewImage = (ImageView) itemRowBinding3.content;
                if (exists) {
                    previewImage.setVisibility(View.VISIBLE);
                    BaseActivity activity = previewactivity.context;
                    RequestManager requestManager = Glide.c(activity).b(activity);
                    // The request loads the path as a Drawable and turns off the disk cache and
                    // skips the memory cache, so every bind decodes the file from storage again.
                    RequestBuilder request = (RequestBuilder) new RequestBuilder(requestManager.glide,
                            requestManager, Drawable.class, requestManager.context).load(path).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache();
                    // Loading into the view: main thread only, default transformation taken from the view's scale type
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        throw new IllegalArgumentException("You must call this method on the main thread");
                    }
                    BaseRequestOptions options;
                    // A transformation based on the scale type is added only when the request has
                    // none of its own and the view has a scale type. CENTER, MATRIX and any
                    // unlisted type fall to default and load untransformed.
                    if (!BaseRequestOptions.isSet(request.fields, BaseRequestOptions.TRANSFORMATION) && previewImage.getScaleType() != null) {
                        switch (previewImage.getScaleType()) {
                            case CENTER_CROP:
                                // Changes go onto a clone, so the request's own options stay as
                                // built, and into() gets the clone as options.
                                options = request.clone().optionalTransform(DownsampleStrategy.CENTER_OUTSIDE, new CenterCrop());
                                break;
                            case CENTER_INSIDE:
                                options = request.clone().optionalTransform(DownsampleStrategy.CENTER_INSIDE, new CenterInside());
                                // Unlike center crop, the center-inside and fit modes are flagged
                                // as scale-only, since they resize without cropping.
                                options.isScaleOnlyOrNoTransform = true;
                                break;
                            case FIT_CENTER:
                            case FIT_START:
                            case FIT_END:
                                options = request.clone().optionalTransform(DownsampleStrategy.FIT_CENTER, new FitCenter());
                                options.isScaleOnlyOrNoTransform = true;
                                break;
                            case FIT_XY:
                                // FIT_XY gets the same center-inside decode as CENTER_INSIDE; the
                                // ImageView's own scale type then does the stretching.
                                options = request.clone().optionalTransform(DownsampleStrategy.CENTER_INSIDE, new CenterInside());
                                options.isScaleOnlyOrNoTransform = true;
                                break;
                            default:
                                options = request;
                                break;
                        }
                    } else {
                        options = request;
                    }
                    // The target form depends on the request's transcode class: Bitmap gets one
                    // form, any Drawable subclass the other, and anything else is rejected before
                    // a load starts.
                    Class<?> transcodeClass = request.transcodeClass;
                    ImageViewTarget target;
                    if (Bitmap.class.equals(transcodeClass)) {
                        target = new ImageViewTarget(previewImage, 0);
                    } else {
                        if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                            throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                                    + ", try .as*(Class).transcode(ResourceTranscoder)");
                        }
                        target = new ImageViewTarget(previewImage, 1);
                    }
                    // into() starts the load and returns; the placeholder is hidden right away,
                    // even before the image has arrived.
                    request.into(target, options);
                    placeholder.setVisibility(View.GONE);
                } else {
                    // For a missing file the states are the reverse of the branch above: the
                    // placeholder is shown and the image view hidden.
                    placeholder.setVisibility(View.VISIBLE);
                    previewImage.setVisibility(View.GONE);
                }
                // The card is the tap target, not the whole cell. The listener gets the position
                // and the literal 0, while library rows below pass 1 to the same listener class.
                PreviewClickListener previewClickListener = new PreviewClickListener(this, i, 0);
                ((CardView) itemRowBinding3.icon).setOnClickListener(previewClickListener);
                return;
            default:
                // Library rows read name and URL from the same LibraryItem, fetched from the list
                // twice, and the tap on the row container gets only the position.
                LibraryViewHolder libraryViewHolder = (LibraryViewHolder) baseViewHolder;
                TextView textView16 = (TextView) libraryViewHolder.binding.label;
                openSourceLibraryActivity opensourcelibraryactivity = (openSourceLibraryActivity) this.host;
                textView16.setText(((LibraryItem) opensourcelibraryactivity.libraryList.get(i)).name);
                ((TextView) libraryViewHolder.binding.primary).setText(((LibraryItem) opensourcelibraryactivity.libraryList.get(i)).url);
                PreviewClickListener libraryClickListener = new PreviewClickListener(this, i, 1);
                ((LinearLayout) libraryViewHolder.binding.container).setOnClickListener(libraryClickListener);
                return;
        }
    }

    /**
     * Only viewTypes 1, 3, 4 and 7 mix row kinds. For 1, 3 and 4, isGroup true maps to 0 and false
     * to 1, matching the i == 0 tests in onCreateViewHolder. For 7, SuggestItem.type is passed
     * through unchanged. All other screens get RecyclerView's default of 0.
     */
    @Override
    public int getItemViewType(int i) {
        switch (this.viewType) {
            case 1:
                // Example: a list of [group, rule, rule] gives types 0, 1, 1, so the first row
                // gets an ItemViewHolder and the other two get RuleViewHolders.
                return ((ExpandableRuleItem) ((RuleSelectActivity) this.host).rules.get(i)).isGroup ? 0 : 1;
            case 3:
                return ((GroupListItem) ((RuleGroupsFragment) this.host).items.get(i)).isGroup ? 0 : 1;
            case 4:
                return ((ImportItem) ((inputRulesActivity) this.host).ruleItems.get(i)).isGroup ? 0 : 1;
            case 7:
                // Types 0, 1 and 2 each have their own layout, and any other value is built as the
                // same list row as 0.
                return ((SuggestItem) ((searchActivity) this.host).historyItems.get(i)).type;
            default:
                return super.getItemViewType(i);
        }
    }

    /**
     * The count comes from the same host list that onBindViewHolder indexes at i, so the host must
     * change that list only together with a matching notification, or a bind can run past its end.
     */
    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return ((OptionsDialog) this.host).items.size();
            case 1:
                return ((RuleSelectActivity) this.host).rules.size();
            case 2:
                return ((GroupPickerDialog) this.host).items.size();
            case 3:
                return ((RuleGroupsFragment) this.host).items.size();
            case 4:
                return ((inputRulesActivity) this.host).ruleItems.size();
            case 5:
                return ((managerActivity) this.host).rssList.size();
            case 6:
                return ((historyActivity) this.host).historyList.size();
            case 7:
                return ((searchActivity) this.host).historyItems.size();
            case 8:
                return ((previewActivity) this.host).imageList.size();
            default:
                // Matches the default branches above, so an out-of-range viewType counts the
                // library list.
                return ((openSourceLibraryActivity) this.host).libraryList.size();
        }
    }
}
