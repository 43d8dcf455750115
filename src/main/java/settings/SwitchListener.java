/*
 * Writes a settings switch's new state as soon as it is toggled.
 */
package settings;

import android.widget.CompoundButton;

import com.tencent.mmkv.MMKV;

/**
 * Stores one settings switch in MMKV: 0 auto_update, 1 showFab, 2 noPic, 3 block.
 */
public final class SwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int which;

    public SwitchListener(int which) {
        this.which = which;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        String key;
        switch (which) {
            case 0:
                key = "auto_update";
                break;
            case 1:
                key = "showFab";
                break;
            case 2:
                key = "noPic";
                break;
            // Every which other than 0, 1 and 2 lands here, so 3 and any unexpected value alike
            // write "block".
            default:
                key = "block";
                break;
        }
        // Stored as a boolean under the chosen key each time the switch changes.
        MMKV.defaultMMKV().encode(key, isChecked);
    }
}
