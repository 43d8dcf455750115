/*
 * Runs the search screen: a text box with recent-search history and, after a search is submitted,
 * a tabbed pager with one web page per search rule of the selected group. onCreate confirms every
 * required view, builds the binding and hands off to setupViews, which wires listeners, the
 * history list and a broadcast receiver, then loads history and rule groups. onSearchSubmit stores
 * the keyword, moves it to the top of the history table and calls setupPager, which replaces the
 * old pages with new ones built from the rules of groupID. The fragments list and the pager share
 * positions, and the back-key handling relies on that.
 */
package com.elderex.search.search;

import com.elderex.search.R;
import helper.ActivityHelper;

import compat.ReceiverCompat;

import views.ViewFinder;

import app.databinding.ActivitySearchBinding;

import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapter.DialogHelper;
import app.adapter.MultiTypeAdapter;

import app.rules.ui.SearchInputWatcher;

import app.search.web.DelayedFocusTask;
import app.search.web.KeyboardVisibilityListener;
import app.search.web.PagerChangeListener;
import app.search.web.RulePagerAdapter;
import app.search.web.SearchCallbacks;
import app.search.web.SearchDialogController;
import app.search.web.SearchEditorActionListener;
import app.search.web.SearchToolbarClickListener;
import app.search.web.SuggestItem;
import app.search.web.WebSearchFragment;

import app.ui.FocusAction;

import base.BaseActivity;

import guide.AppGuide;

import com.dreamgyf.android.ui.widget.textview.marquee.MarqueeTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.color.MaterialColors;
import com.elderex.search.database.history_search;
import com.elderex.search.database.rule;
import com.elderex.search.database.ruleGroup;
import com.elderex.search.myViews.layoutmanager.baseLinearLayoutManager;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.sdk.WebView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.widget.SearchWebBinding;

import app.receiver.PreviewRef;

import org.litepal.LitePal;

public class searchActivity extends BaseActivity {
    /**
     * Registered in setupViews and unregistered in onDestroy; it stays null if onCreate throws
     * before setupViews runs.
     */
    public PreviewRef receiver;

    public ActivitySearchBinding binding;
    public ActivityHelper activityHelper;
    public final Handler handler = new Handler();
    /**
     * When true, onSearchSubmit opens the guide before the search goes on; it starts false.
     */
    public boolean needsClearCache = false;
    /**
     * Rows shown by historyAdapter: one header followed by up to ten keyword rows, or nothing when
     * there is no history.
     */
    public final ArrayList historyItems = new ArrayList();
    /**
     * Last submitted text; setupPager passes it to every new page, so it must be set before
     * setupPager runs.
     */
    public String keyword = "";
    public MultiTypeAdapter historyAdapter;
    /**
     * Pages of the current search, in the same order as the rules given to the pager adapter, so
     * pager position i is fragments[i].
     */
    public final ArrayList fragments = new ArrayList();
    /**
     * Id of the selected rule group; it stays empty until loadRuleGroups picks the first group,
     * and the ids "-1" to "-5" select built-in groups.
     */
    public String groupID = "";
    /**
     * True when the groups came from the database and false when the five built-in groups were
     * used; setupPager shows the web tips panel only when it is true.
     */
    public boolean hasGroupRules = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_search, null, false);
        // id of the view currently looked up, reported if it is missing
        int id = R.id.bottom_bar;
        // Each nested lookup runs only when every earlier one succeeded, so the binding is built
        // only when all views are present.
        LinearLayout bottomBar = (LinearLayout) ViewFinder.findChildViewById(view, id);
        if (bottomBar != null) {
            id = R.id.btn_back;
            MaterialButton backButton = (MaterialButton) ViewFinder.findChildViewById(view, id);
            if (backButton != null) {
                id = R.id.btn_group;
                CardView groupButton = (CardView) ViewFinder.findChildViewById(view, id);
                if (groupButton != null) {
                    id = R.id.btn_close_tips;
                    ImageView closeTipsButton = (ImageView) ViewFinder.findChildViewById(view, id);
                    if (closeTipsButton != null) {
                        id = R.id.btn_forward;
                        MaterialButton forwardButton = (MaterialButton) ViewFinder.findChildViewById(view, id);
                        if (forwardButton != null) {
                            id = R.id.btn_menu;
                            MaterialButton menuButton = (MaterialButton) ViewFinder.findChildViewById(view, id);
                            if (menuButton != null) {
                                id = R.id.btn_preview;
                                FrameLayout previewButton = (FrameLayout) ViewFinder.findChildViewById(view, id);
                                if (previewButton != null) {
                                    id = R.id.search_hint_view;
                                    // This view, like the other hint views and the marquee view,
                                    // is only checked for presence and is not passed to the
                                    // binding.
                                    if (ViewFinder.findChildViewById(view, id) != null) {
                                        id = R.id.search_input;
                                        EditText searchInput = (EditText) ViewFinder.findChildViewById(view, id);
                                        if (searchInput != null) {
                                            id = R.id.web_bar;
                                            CardView webBar = (CardView) ViewFinder.findChildViewById(view, id);
                                            if (webBar != null) {
                                                id = R.id.search_hint_frame;
                                                if ((FrameLayout) ViewFinder.findChildViewById(view, id) != null) {
                                                    id = R.id.group_title;
                                                    TextView groupTitle = (TextView) ViewFinder.findChildViewById(view, id);
                                                    if (groupTitle != null) {
                                                        id = R.id.search_empty;
                                                        TextView emptyView = (TextView) ViewFinder.findChildViewById(view, id);
                                                        if (emptyView != null) {
                                                            id = R.id.search_hint_image;
                                                            if ((ImageView) ViewFinder.findChildViewById(view, id) != null) {
                                                                id = R.id.web_tips;
                                                                ConstraintLayout webTips = (ConstraintLayout) ViewFinder.findChildViewById(view, id);
                                                                if (webTips != null) {
                                                                    id = R.id.recycler_history;
                                                                    RecyclerView historyList = (RecyclerView) ViewFinder.findChildViewById(view, id);
                                                                    if (historyList != null) {
                                                                        // The root is cast only after the history list is
                                                                        // found; a root of another type throws
                                                                        // ClassCastException here.
                                                                        ConstraintLayout root = (ConstraintLayout) view;
                                                                        id = R.id.tab_layout;
                                                                        TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(view, id);
                                                                        if (tabLayout != null) {
                                                                            id = R.id.rule_count;
                                                                            TextView ruleCount = (TextView) ViewFinder.findChildViewById(view, id);
                                                                            if (ruleCount != null) {
                                                                                id = R.id.search_marquee;
                                                                                if ((MarqueeTextView) ViewFinder.findChildViewById(view, id) != null) {
                                                                                    id = R.id.toolbar;
                                                                                    Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, id);
                                                                                    if (toolbar != null) {
                                                                                        id = R.id.view_pager;
                                                                                        ViewPager viewPager = (ViewPager) ViewFinder.findChildViewById(view, id);
                                                                                        if (viewPager != null) {
                                                                                            // Receives the root and seventeen views; setupViews
                                                                                            // reads binding at once, so it must be assigned
                                                                                            // first.
                                                                                            binding = new ActivitySearchBinding(root, bottomBar, backButton, groupButton,
                                                                                                    closeTipsButton, forwardButton, menuButton, previewButton, searchInput,
                                                                                                    webBar, groupTitle, emptyView, webTips, historyList,
                                                                                                    tabLayout, ruleCount, toolbar, viewPager);
                                                                                            setupViews(root);
                                                                                            return;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id still held in id
        // into a resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Finishes creation once the binding exists: it sets the content view, wires the listeners,
     * registers the receiver and fills the history and group title. The order matters, because
     * historyAdapter must exist before loadHistory notifies it.
     */
    private void setupViews(ConstraintLayout root) {
        setContentView(root);
        activityHelper = new ActivityHelper(this);

        // The listener is attached to the root of the window's decor view, so it receives each
        // global layout pass of the whole window.
        View rootView = getWindow().getDecorView().getRootView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(this, rootView));
        // Runs 400 ms later, after onCreate has returned, not during it.
        handler.postDelayed(new DelayedFocusTask(this, 1), 400);

        binding.searchInput.addTextChangedListener(new SearchInputWatcher(this, 1));
        binding.toolbar.setNavigationOnClickListener(new SearchToolbarClickListener(this, 5));
        binding.searchInput.setOnFocusChangeListener(new FocusAction(2, this));
        binding.searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        binding.toolbar.setOnMenuItemClickListener(new SearchCallbacks(this));
        binding.actionCard.setOnClickListener(new SearchToolbarClickListener(this, 6));
        binding.actionImage.setOnClickListener(new SearchToolbarClickListener(this, 0));
        binding.actionButton.setOnClickListener(new SearchToolbarClickListener(this, 1));
        binding.optionButton.setOnClickListener(new SearchToolbarClickListener(this, 2));
        binding.toolButton.setOnClickListener(new SearchToolbarClickListener(this, 3));
        binding.actionFrame.setOnClickListener(new SearchToolbarClickListener(this, 4));

        // Created before loadHistory is called below, which calls notifyDataSetChanged on it and
        // would throw if it were still null.
        historyAdapter = new MultiTypeAdapter(7, this);
        LinearLayoutManager linearLayoutManager = new baseLinearLayoutManager(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.historyList.setLayoutManager(linearLayoutManager);
        binding.historyList.setAdapter(historyAdapter);


        // The filter holds only the single action added below, so broadcasts with any other action
        // do not reach this receiver.
        receiver = new PreviewRef(3, this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("searchActiviy");
        // From API 33 the registration goes through ReceiverCompat; older versions call
        // registerReceiver directly with the same receiver and filter.
        if (Build.VERSION.SDK_INT >= 33) {
            ReceiverCompat.register(context, receiver, filter);
        } else {
            context.registerReceiver(receiver, filter);
        }


        // Run last, once the adapter and binding exist; the group list that loadRuleGroups returns
        // is not kept here.
        loadHistory();
        loadRuleGroups();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in setupViews so the receiver does not outlive the activity.
        context.unregisterReceiver(receiver);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled here, and only after a search has built pages; every other
        // case goes to the default handling.
        if (!fragments.isEmpty() && keyCode == KeyEvent.KEYCODE_BACK) {
            // Relies on fragments and the pager sharing order, so the current item index selects
            // the visible page.
            WebSearchFragment currentFragment = (WebSearchFragment) fragments.get(binding.viewPager.getCurrentItem());
            SearchWebBinding webBinding = currentFragment.binding;
            // A page whose binding is null, or whose web view has no earlier page, closes the
            // activity instead of navigating.
            if (webBinding == null || !((WebView) webBinding.webView).canGoBack()) {
                finish();
            } else {
                ((WebView) currentFragment.binding.webView).goBack();
                // After going back the page is no longer marked as favourited, and in preview mode
                // the web bar is hidden.
                currentFragment.isFavorite = false;
                if (currentFragment.previewEnabled) {
                    currentFragment.searchHost.activity.binding.webBar.setVisibility(View.GONE);
                }
            }
            // Returning true consumes the back key in both branches.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    /**
     * Returns the groups that have a title, in ascending sort order. When the table has none, five
     * built-in groups with ids "-1" to "-5" are used instead, and these are the ids that
     * setupPager fills with built-in rules. If no group is selected yet, the first one becomes
     * groupID and its title is shown.
     */
    public final List loadRuleGroups() {
        List<ruleGroup> ruleGroups = LitePal.where("title is not null").order("sort asc").find(ruleGroup.class);
        if (ruleGroups.isEmpty()) {

            ruleGroups.add(new ruleGroup("-1", "资讯"));
            ruleGroups.add(new ruleGroup("-2", "图片"));
            ruleGroups.add(new ruleGroup("-3", "影视"));
            ruleGroups.add(new ruleGroup("-4", "书籍"));
            ruleGroups.add(new ruleGroup("-5", "百科"));
            hasGroupRules = false;
        } else {
            hasGroupRules = true;
        }
        // A group that is already chosen is kept, so calling this again after a selection does not
        // reset it.
        if (groupID.isEmpty()) {
            groupID = ruleGroups.get(0).getGroupID();
            binding.groupTitle.setText(ruleGroups.get(0).getTitle());

        }
        return ruleGroups;
    }

    /**
     * Returns the screen to its input state: the navigation bar takes the page background colour
     * (-1 if the theme lacks the attribute), and the pager, tips, tabs, empty text and pager panel
     * are hidden. The pager and panel use INVISIBLE and keep their layout space, while the others
     * use GONE.
     */
    public final void applyWindowStyle() {

        getWindow().setNavigationBarColor(MaterialColors.getColor(this, R.attr.pageBackgroundColor, -1));
        binding.viewPager.setVisibility(View.INVISIBLE);
        binding.webTips.setVisibility(View.GONE);
        binding.tabLayout.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.GONE);
        binding.pagerPanel.setVisibility(View.INVISIBLE);
    }


    /**
     * Rebuilds the result pages for the current groupID and keyword. Old fragments are removed
     * first. Then the stored rules of the group are loaded, built-in rules are appended after them
     * for a built-in group id, and each rule gets one WebSearchFragment. The pager, tabs and count
     * are shown and the history list is hidden. With no rules the empty text is shown and no
     * delayed focus task is posted.
     */
    public final void setupPager() {

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        supportFragmentManager.getClass();
        // One transaction removes every page of the previous search.
        BackStackRecord transaction = new BackStackRecord(supportFragmentManager);
        Iterator it = fragments.iterator();
        while (it.hasNext()) {
            transaction.remove((Fragment) it.next());
        }
        // The record was just created and never marked for the back stack, so this check passes
        // before the immediate run below.
        if (transaction.mAddToBackStack) {
            throw new IllegalStateException("This transaction is already being added to the back stack");
        }
        // Runs the removal at once, with state loss allowed, so the old fragments are gone before
        // the new adapter adds pages.
        transaction.mManager.execSingleAction(transaction, true);
        fragments.clear();

        // Stored rules come first in sort order, and any built-in rules are appended after them.
        List<rule> ruleList = LitePal.where("groupID = ?", groupID).order("sort asc").find(rule.class);
        // Only the five built-in ids match a case, so any other group gets just its stored rules.
        // For example, groupID "-2" with no stored rules gives four pages.
        switch (groupID) {
            case "-1":
                ruleList.add(new rule("必应搜索", "https://cn.bing.com/search?q={keyword}"));
                ruleList.add(new rule("搜狗搜索", "https://www.sogou.com/web?query={keyword}"));
                ruleList.add(new rule("百度搜索", "https://www.baidu.com/s?wd={keyword}"));
                ruleList.add(new rule("360搜索", "https://www.so.com/s?q={keyword}"));

                break;
            case "-2":
                ruleList.add(new rule("百度图片", "https://image.baidu.com/search/index?tn=baiduimage&word={keyword}"));
                ruleList.add(new rule("必应图片", "https://cn.bing.com/images/search?q={keyword}"));
                ruleList.add(new rule("360图片", "https://m.image.so.com/i?q={keyword}"));
                ruleList.add(new rule("搜狗图片", "https://pic.sogou.com/pic/searchList.jsp?uID=&v=5&statref=index_form_1&spver=0&rcer=&keyword={keyword}"));
                break;
            case "-3":
                ruleList.add(new rule("哔哩哔哩", "https://search.bilibili.com/all?keyword={keyword}"));
                ruleList.add(new rule("优酷", "https://search.youku.com/search_video?keyword={keyword}"));
                ruleList.add(new rule("爱奇艺", "https://m.iqiyi.com/search.html?source=input&key={keyword}&pos=&vfrm=2-3-0-1"));
                ruleList.add(new rule("腾讯视频", "https://m.v.qq.com/hippysearch/index.html#/result?query={keyword}"));
                ruleList.add(new rule("抖音", "https://m.iqiyi.com/search.html?source=input&key={keyword}&pos=&vfrm=2-3-0-1"));
                ruleList.add(new rule("芒果TV", "https://m.mgtv.com/so/?k={keyword}&lastquery="));
                break;
            case "-4":
                ruleList.add(new rule("起点", "https://m.qidian.com/so/{keyword}.html"));
                ruleList.add(new rule("掌阅", "https://m.zhangyue.com/search?keyWord={keyword}"));
                ruleList.add(new rule("七猫", "https://www.qimao.com/search/index/?keyword={keyword}"));
                ruleList.add(new rule("豆瓣", "https://m.douban.com/search/?query={keyword}"));
                break;
            case "-5":
                ruleList.add(new rule("抖音百科", "https://m.baike.com/search?keyword={keyword}"));
                ruleList.add(new rule("百度百科", "https://baike.baidu.com/item/{keyword}?fromModule=search_box"));
                ruleList.add(new rule("必应百科", "http://cn.bing.com/search?q={keyword}"));
                ruleList.add(new rule("搜狗百科", "https://baike.sogou.com/m/fullLemma?key={keyword}"));
                break;
        }

        Iterator it2 = ruleList.iterator();
        while (it2.hasNext()) {
            // Fragments are built in ruleList order, so pager position i matches rule i and
            // fragments[i]. Each page gets the keyword as it is now.
            fragments.add(new WebSearchFragment(keyword, (rule) it2.next(), new SearchDialogController(this)));
        }
        // The adapter receives the same ruleList that was used to build fragments, which keeps tab
        // titles and pages aligned.
        RulePagerAdapter rulePagerAdapter = new RulePagerAdapter(this, getSupportFragmentManager(), ruleList);
        binding.viewPager.setAdapter(rulePagerAdapter);
        // Keeps one page on each side of the current one alive.
        binding.viewPager.setOffscreenPageLimit(1);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.historyList.setVisibility(View.INVISIBLE);
        getWindow().setNavigationBarColor(MaterialColors.getColor(this, R.attr.resultsBarColor, -1));
        binding.pagerPanel.setVisibility(View.VISIBLE);
        binding.viewPager.setVisibility(View.VISIBLE);
        // Shows the number of pages, which equals the number of rules: 4 for group "-1" with no
        // stored rules.
        binding.ruleCount.setText(String.valueOf(fragments.size()));

        // Tips appear only for database-backed groups and only while the "show_web_tips" setting
        // is true, which is its default.
        if (hasGroupRules && MMKV.defaultMMKV().decodeBool("show_web_tips", true)) {
            binding.webTips.setVisibility(View.VISIBLE);
        }
        binding.tabLayout.setVisibility(View.VISIBLE);

        // register the page change listener on the pager
        ViewPager viewPager = binding.viewPager;
        PagerChangeListener pagerChangeListener = new PagerChangeListener(this);
        // The list is created on first use so the removal loop and the add below never see null.
        if (viewPager.R == null) {
            viewPager.R = new ArrayList<>();
        }
        // The listener of an earlier search is replaced, so each page change is handled once.
        for (int i = viewPager.R.size() - 1; i >= 0; i--) {
            if (viewPager.R.get(i) instanceof PagerChangeListener) {
                viewPager.R.remove(i);
            }
        }
        viewPager.R.add(pagerChangeListener);

        if (fragments.isEmpty()) {
            binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
        }
        if (!fragments.isEmpty()) {
            // Posted only when pages exist, and runs 500 ms later.
            handler.postDelayed(new DelayedFocusTask(this, 0), 500);
        }
    }

    /**
     * Fills historyItems with the ten newest saved keywords, newest first, and refreshes
     * historyAdapter. A header row of type 1 is inserted at index 0 only when at least one keyword
     * exists, so an empty table leaves the list empty; keyword rows use type 2. For example, three
     * saved searches give four rows: the header plus three keywords.
     */
    public final void loadHistory() {


        List<history_search> history = LitePal.where("keyword is not null").order("time desc").limit(10).find(history_search.class);


        // Cleared first so that repeated calls replace the rows instead of appending to them.
        historyItems.clear();

        for (history_search h : history) {
            historyItems.add(new SuggestItem(2, h.getKeyword()));
        }

        if (!historyItems.isEmpty()) {
            historyItems.add(0, new SuggestItem(1, "最近搜索"));
        }


        this.historyAdapter.notifyDataSetChanged();
    }

    /**
     * Handles a submitted search: it stores the text in keyword, reports it as an analytics event,
     * moves its history entry to the current time and rebuilds the pages. keyword is set before
     * setupPager because each new page is created with it.
     */
    public final void onSearchSubmit() {
        keyword = binding.searchInput.getText().toString();
        MobclickAgent.onEvent(this.context, "search_keyword", keyword);
        binding.searchInput.clearFocus();
        // Opens the guide when the flag is set, and the search still continues afterwards.
        if (needsClearCache) {
            AppGuide.openGuide(this.context);
        }


        //这里在搜索历史数据库内添加数据，如果已添加那么设置为当前时间置顶
        {
            // Read again from the input rather than taken from keyword; both hold the same text at
            // this point.
            String listKeyword = binding.searchInput.getText().toString();

            // 查找是否已存在相同关键词的记录
            history_search existingRecord = LitePal
                    .where("keyword = ?", listKeyword)
                    .findFirst(history_search.class);

            // Deleting the old row and saving a new one with the current time puts the keyword
            // first under loadHistory's time desc order without adding a second row for it; only
            // the first matching row is found and deleted.
            if (existingRecord != null) {
                // 删除已存在的记录
                existingRecord.delete();
            }

            // 创建新的记录
            history_search searchRecord = new history_search(listKeyword, System.currentTimeMillis());
            searchRecord.save();

        }


        setupPager();
        boolean shouldGuide = MMKV.defaultMMKV().decodeBool("GuideButton", true);
        // guideShown is set before the dialog opens, so later submits skip the dialog while the
        // flag stays true; the "GuideButton" setting, true by default, can turn it off.
        if (shouldGuide && !AppGuide.guideShown) {
            AppGuide.guideShown = true;
            DialogHelper.getInstance().showConfirmDialog(this.context, new SearchDialogController(this), "用户引导", "我来教您一些快捷方式吧！\n如何快速切换搜索类型呢？", "开始引导", "", "", false);
        }
    }
}
