/*
 * Holds every view of the page menu sheet in final fields, set once by the long constructor. Each
 * entry is a LinearLayout row that takes the click, while the three entries that show a state also
 * expose an icon and a text so their state can be redrawn in place. Nothing is inflated or looked
 * up here; the caller finds every view and passes it in.
 */
package binding;

import com.elderex.search.R;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of the page menu sheet (layout R.layout.dialog_menu): one row per entry, and the icon and text of
 * the three entries that show a state (favourite, no-picture, PC mode).
 */
public class DialogMenuBinding {
    public final LinearLayout root;
    public final LinearLayout actionLayout;
    public final LinearLayout viewSourceLayout;
    public final LinearLayout copyLinkLayout;
    public final LinearLayout exitLayout;
    public final LinearLayout findLayout;
    public final LinearLayout noPicLayout;
    public final LinearLayout historyLayout;
    public final LinearLayout favorLayout;
    public final LinearLayout openLinkLayout;
    public final LinearLayout pcModeLayout;
    public final LinearLayout refreshLayout;
    public final LinearLayout editRuleLayout;
    public final LinearLayout saveSourceLayout;
    public final LinearLayout settingLayout;
    public final LinearLayout shareLayout;
    /**
     * favorIcon, noPicIcon and pcModeIcon belong to favorLayout, noPicLayout and pcModeLayout; the
     * three TextViews below pair up the same way.
     */
    public final ImageView favorIcon;
    public final ImageView noPicIcon;
    public final ImageView pcModeIcon;
    public final TextView favorText;
    public final TextView noPicText;
    public final TextView pcModeText;

    /**
     * Takes 22 views in field order: root, fifteen row layouts, three icons and three texts. Views
     * of one type can be swapped without a compile error, which would silently bind the wrong row,
     * so callers must keep this order.
     */
    public DialogMenuBinding(LinearLayout root, LinearLayout actionLayout, LinearLayout viewSourceLayout, LinearLayout copyLinkLayout, LinearLayout exitLayout, LinearLayout findLayout, LinearLayout noPicLayout, LinearLayout historyLayout, LinearLayout favorLayout, LinearLayout openLinkLayout, LinearLayout pcModeLayout, LinearLayout refreshLayout, LinearLayout editRuleLayout, LinearLayout saveSourceLayout, LinearLayout settingLayout, LinearLayout shareLayout, ImageView favorIcon, ImageView noPicIcon, ImageView pcModeIcon, TextView favorText, TextView noPicText, TextView pcModeText) {
        this.root = root;
        this.actionLayout = actionLayout;
        this.viewSourceLayout = viewSourceLayout;
        this.copyLinkLayout = copyLinkLayout;
        this.exitLayout = exitLayout;
        this.findLayout = findLayout;
        this.noPicLayout = noPicLayout;
        this.historyLayout = historyLayout;
        this.favorLayout = favorLayout;
        this.openLinkLayout = openLinkLayout;
        this.pcModeLayout = pcModeLayout;
        this.refreshLayout = refreshLayout;
        this.editRuleLayout = editRuleLayout;
        this.saveSourceLayout = saveSourceLayout;
        this.settingLayout = settingLayout;
        this.shareLayout = shareLayout;
        this.favorIcon = favorIcon;
        this.noPicIcon = noPicIcon;
        this.pcModeIcon = pcModeIcon;
        this.favorText = favorText;
        this.noPicText = noPicText;
        this.pcModeText = pcModeText;
    }
}
