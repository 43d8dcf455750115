/*
 * One object answering three callbacks for the search activity: a picked rule group, a result
 * returned from the preview screen, and a menu item click. Group selection stores the group, then
 * either rebuilds the pager for the current keyword or sends focus back to the input. The preview
 * result moves the pager, and the menu click clears the input and shows the history list.
 */
package app.search.web;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import com.elderex.search.search.searchActivity;

import app.result.ActivityResult;
import app.result.ResultListener;
import app.group.GroupItem;
import app.group.GroupSelectListener;
import app.util.UiUtils;
import app.widget.MenuItemListener;

public final class SearchCallbacks implements GroupSelectListener, ResultListener, MenuItemListener {
    public final searchActivity activity;

    public SearchCallbacks(searchActivity activity) {
        this.activity = activity;
    }

    @Override 
    public void onGroupSelected(GroupItem groupItem) {
        searchActivity sa = this.activity;
        sa.getClass();
        
        sa.groupID = groupItem.groupId;
        sa.binding.groupTitle.setText(groupItem.title);
        
        // With a keyword, the pager is rebuilt for the new group and the keyboard is closed if it
        // is showing; without one, the user is sent back to type, and the keyboard is opened if it
        // is hidden.
        if (!sa.keyword.isEmpty()) {
            sa.setupPager();
            sa.binding.searchInput.clearFocus();
            
            if (sa.needsClearCache) {
                UiUtils.toggleKeyboard(sa.context);
            }
        } else {
            sa.binding.searchInput.requestFocus();
            
            if (!sa.needsClearCache) {
                UiUtils.toggleKeyboard(sa.context);
            }
        }
    }

    @Override 
    public void onResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        searchActivity sa = this.activity;
        sa.getClass();
        
        int resultCode = activityResult.resultCode;
        // -1 is Activity.RESULT_OK; any other code leaves the page unchanged, and a missing pos
        // extra falls back to page 0.
        if (resultCode == -1) {
            Intent intent = activityResult.data;
            int intExtra = intent.getIntExtra("pos", 0);
            sa.binding.viewPager.setCurrentItem(intExtra);
        }
    }

    @Override 
    public boolean onMenuItemClick(MenuItem menuItem) {
        searchActivity sa = this.activity;
        sa.binding.searchInput.setText("");
        sa.binding.historyList.setVisibility(View.VISIBLE);
        sa.loadHistory();
        return false;
    }
}
