/*
 * Parcelable snapshot of a bottom sheet's peek height, state and three flags for saving and
 * restoring view state. One constructor copies the values from a live BottomSheetBehavior, and the
 * other reads them back from a Parcel written by writeToParcel.
 */
package bottomsheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import parcel.ParcelCreator;

import savedstate.BaseSavedState;

public final class SavedState extends BaseSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR = new ParcelCreator(7);
    public final int peekHeight;
    public final int state;
    public final boolean fitToContents;
    public final boolean hideable;
    public final boolean skipCollapsed;

    public SavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // Reads must follow the exact order writeToParcel uses, after the superclass's data: peek
        // height, state, then the three flags.
        this.peekHeight = source.readInt();
        this.state = source.readInt();
        // Booleans travel as ints: 1 is read back as true and any other value as false.
        this.fitToContents = source.readInt() == 1;
        this.hideable = source.readInt() == 1;
        this.skipCollapsed = source.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(this.peekHeight);
        out.writeInt(this.state);
        out.writeInt(this.fitToContents ? 1 : 0);
        out.writeInt(this.hideable ? 1 : 0);
        out.writeInt(this.skipCollapsed ? 1 : 0);
    }

    /**
     * Copies five fields from the behavior, while superState keeps the view's own saved data.
     */
    public SavedState(AbsSavedState superState, BottomSheetBehavior behavior) {
        super(superState);
        this.peekHeight = behavior.L;
        this.state = behavior.e;
        this.fitToContents = behavior.b;
        this.hideable = behavior.I;
        this.skipCollapsed = behavior.J;
    }
}
