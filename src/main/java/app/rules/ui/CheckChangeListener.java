/*
 * Routes a checked-state change to one of two targets chosen by the mode given at construction:
 * mode 0 stores the new state on an rss record and saves it at once, and any other mode passes the
 * same button and state on to the chip's stored listener when one is set.
 */
package app.rules.ui;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.elderex.search.database.rss;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    /**
     * Must be an rss in mode 0 and a Chip otherwise, or the cast throws ClassCastException.
     */
    public final Object target;

    public CheckChangeListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.mode) {
            case 0:
                ((rss)this.target).setCheck(z);
                ((rss)this.target).save();
                return;
            default:
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = ((Chip)this.target).i;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, z);
                }
                return;
        }
    }
}
