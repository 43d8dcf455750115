/*
 * Holds the search screen's views as final typed fields, set once in the constructor from views
 * the caller has already found. Only hintLayout is looked up here, by id under root. It is null if
 * the layout has no R.id.search_hint_frame, because findViewById returns null for a missing id.
 */
package app.databinding;

import com.elderex.search.R;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * The views of the search screen (layout R.layout.activity_search).
 */
public class ActivitySearchBinding {
    /**
     * The screen's root view; hintLayout is searched for beneath it.
     */
    public final ConstraintLayout root;
    // The bar shown with the result pages.
    public final LinearLayout pagerPanel;
    // Back in the current page.
    public final MaterialButton actionButton;
    // The group card that opens the group picker.
    public final CardView actionCard;
    // Close icon of the web tips banner.
    public final ImageView actionImage;
    // Forward in the current page.
    public final MaterialButton optionButton;
    // Opens the page menu sheet.
    public final MaterialButton toolButton;
    // Opens the page preview grid.
    public final FrameLayout actionFrame;
    public final EditText searchInput;
    // The found-resource bar.
    public final CardView webBar;
    public final TextView groupTitle;
    // Shown when the group has no rules.
    public final TextView emptyView;
    public final ConstraintLayout webTips;
    // Recent keywords and suggestions.
    public final RecyclerView historyList;
    public final TabLayout tabLayout;
    public final TextView ruleCount;
    public final Toolbar toolbar;
    public final ViewPager viewPager;
    // The hint area over the list (R.id.search_hint_frame).
    public final View hintLayout;

    /**
     * Parameters follow the field order. Two views of the same type passed swapped, such as
     * actionButton and optionButton, still compile but wire the wrong buttons.
     */
    public ActivitySearchBinding(ConstraintLayout root, LinearLayout pagerPanel, MaterialButton actionButton, CardView actionCard,
                                 ImageView actionImage, MaterialButton optionButton, MaterialButton toolButton, FrameLayout actionFrame,
                                 EditText searchInput, CardView webBar, TextView groupTitle, TextView emptyView, ConstraintLayout webTips,
                                 RecyclerView historyList, TabLayout tabLayout, TextView ruleCount, Toolbar toolbar, ViewPager viewPager) {
        this.root = root;
        this.pagerPanel = pagerPanel;
        this.actionButton = actionButton;
        this.actionCard = actionCard;
        this.actionImage = actionImage;
        this.optionButton = optionButton;
        this.toolButton = toolButton;
        this.actionFrame = actionFrame;
        this.searchInput = searchInput;
        this.webBar = webBar;
        this.groupTitle = groupTitle;
        this.emptyView = emptyView;
        this.webTips = webTips;
        this.historyList = historyList;
        this.tabLayout = tabLayout;
        this.ruleCount = ruleCount;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
        // Runs after root is set, because the lookup walks root's view tree.
        this.hintLayout = root.findViewById(R.id.search_hint_frame);
    }
}
