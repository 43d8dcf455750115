/*
 * Holds a group row's view binding, which callers assign after construction; it starts null.
 */
package app.adapter;

import android.view.View;

import app.option.GroupRowBinding;
import app.recycler.BaseViewHolder;

public final class GroupViewHolder extends BaseViewHolder {
   public GroupRowBinding binding;

   public GroupViewHolder(View view) {
      super(view);
   }
}
