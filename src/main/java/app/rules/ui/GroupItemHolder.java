package app.rules.ui;

import android.view.View;

import app.binding.ActivityHelper;
import h0.c0_2;

/**
 * Holder for a group row. The constructor does not set binding.
 */
public final class GroupItemHolder extends c0_2 {
    public ActivityHelper binding;

    public GroupItemHolder(View view) {
        super(view);
    }
}
