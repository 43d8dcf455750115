// Stand-in for androidx.appcompat.widget.Toolbar (AndroidX AppCompat): a bar with a navigation
// button, a title and its menu (app:menu). Visible menu items show as
// buttons (icon, or title when none) and go to the OnMenuItemClickListener when tapped; the same
// listener receives items performed through getMenu().
package androidx.appcompat.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class Toolbar extends LinearLayout {
    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }

    private final ImageButton navButton;
    private final TextView titleView;
    private final LinearLayout menuBar;
    private final PopupMenu popup;
    private OnMenuItemClickListener menuListener;
    private String shownMenu = "";

    public Toolbar(Context context) {
        this(context, null);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(4);

        navButton = new ImageButton(context);
        navButton.setBackground(null);
        navButton.setVisibility(GONE);
        addView(navButton, new LayoutParams(dp(48), dp(48)));

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        titleView.setSingleLine(true);
        titleView.setPadding(dp(12), 0, pad, 0);
        addView(titleView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        menuBar = new LinearLayout(context);
        menuBar.setOrientation(HORIZONTAL);
        menuBar.setGravity(Gravity.CENTER_VERTICAL);
        addView(menuBar, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        popup = new PopupMenu(context, menuBar);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return menuListener != null && menuListener.onMenuItemClick(item);
            }
        });

        if (attrs != null) {
            CharSequence title = styledText(context, attrs, android.R.attr.title);
            if (title == null) {
                title = styledText(context, attrs, appAttr(context, "title"));
            }
            if (title != null) {
                setTitle(title);
            }
            int nav = styledResource(context, attrs, appAttr(context, "navigationIcon"));
            if (nav == 0) {
                nav = styledResource(context, attrs, android.R.attr.navigationIcon);
            }
            if (nav != 0) {
                setNavigationIcon(nav);
            }
            int menu = styledResource(context, attrs, appAttr(context, "menu"));
            if (menu != 0) {
                inflateMenu(menu);
            }
        }
    }

    /** The id of an app-namespace attribute declared in the app's resources, or 0. */
    private static int appAttr(Context context, String name) {
        return context.getResources().getIdentifier(name, "attr", context.getPackageName());
    }

    private static int styledResource(Context context, AttributeSet attrs, int attr) {
        if (attr == 0) {
            return 0;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {attr});
        try {
            return a.getResourceId(0, 0);
        } finally {
            a.recycle();
        }
    }

    private static CharSequence styledText(Context context, AttributeSet attrs, int attr) {
        if (attr == 0) {
            return null;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {attr});
        try {
            return a.getText(0);
        } finally {
            a.recycle();
        }
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    private void setNavigationIcon(int resId) {
        navButton.setImageDrawable(getContext().getDrawable(resId));
        navButton.setVisibility(VISIBLE);
    }

    public void setNavigationOnClickListener(View.OnClickListener listener) {
        navButton.setOnClickListener(listener);
        if (navButton.getDrawable() == null) {
            // A toolbar with a back action but no icon still shows a button to tap.
            navButton.setImageResource(android.R.drawable.ic_menu_revert);
        }
        // Shown even when no icon was set, using a stock platform icon, unlike AppCompat's
        // Toolbar, which puts its navigation button on the bar only once an icon is set.
        navButton.setVisibility(VISIBLE);
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        menuListener = listener;
    }

    public Menu getMenu() {
        return popup.getMenu();
    }

    private void inflateMenu(int resId) {
        new MenuInflater(getContext()).inflate(resId, popup.getMenu());
        refreshMenu();
    }

    /** Shows the visible items of the menu as buttons; rebuilt whenever the items change. */
    private void refreshMenu() {
        Menu menu = popup.getMenu();
        StringBuilder sig = new StringBuilder();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            sig.append(item.getItemId()).append('|').append(item.getTitle()).append('|')
                    .append(item.isVisible()).append('|').append(item.isEnabled()).append('|')
                    .append(System.identityHashCode(item.getIcon())).append(';');
        }
        if (sig.toString().equals(shownMenu)) {
            return;
        }
        shownMenu = sig.toString();
        menuBar.removeAllViews();
        // Every visible item gets its own button whatever its showAsAction, and the popup is never
        // shown, unlike AppCompat's Toolbar, which moves items that are not marked to show, or
        // that don't fit, into an overflow menu.
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            View button;
            if (item.getIcon() != null) {
                ImageButton image = new ImageButton(getContext());
                image.setBackground(null);
                image.setImageDrawable(item.getIcon());
                image.setContentDescription(item.getTitle());
                button = image;
                menuBar.addView(button, new LayoutParams(dp(48), dp(48)));
            } else {
                TextView label = new TextView(getContext());
                label.setText(item.getTitle());
                label.setGravity(Gravity.CENTER);
                label.setPadding(dp(12), 0, dp(12), 0);
                button = label;
                menuBar.addView(button, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            button.setId(item.getItemId());
            button.setEnabled(item.isEnabled());
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    getMenu().performIdentifierAction(item.getItemId(), 0);
                }
            });
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Changes made through getMenu() reach the buttons only on the next measure pass, since
        // nothing here requests a layout when an item changes, unlike AppCompat's Toolbar, whose
        // action menu view updates on each item change.
        refreshMenu();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
