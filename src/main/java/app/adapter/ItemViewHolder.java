/*
 * View holder whose ItemRowBinding, which holds the arrow icon, is set after construction.
 */
package app.adapter;

import android.view.View;

import app.row.ItemRowBinding;
import app.recycler.BaseViewHolder;

public final class ItemViewHolder extends BaseViewHolder {
   public ItemRowBinding binding;

   public ItemViewHolder(View view) {
      super(view);
   }
}
