/*
 * Holder for one rule row; binding is set after construction, not by the constructor.
 */
package app.adapter;

import android.view.View;

import app.item.ItemBinding;
import app.recycler.BaseViewHolder;

public final class RuleViewHolder extends BaseViewHolder {
   public ItemBinding binding;

   public RuleViewHolder(View view) {
      super(view);
   }
}
