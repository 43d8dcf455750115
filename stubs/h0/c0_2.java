// Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder under its obfuscated name c0_2
// (AndroidX RecyclerView): the decompiled holders extend this name. It extends the app's holder
// names (recycler.BaseViewHolder -> app.recycler.BaseViewHolder -> RecyclerView.ViewHolder), which
// are the same ViewHolder: RuleListAdapter returns c0_2 holders as recycler.BaseViewHolder.
package h0;

import android.view.View;

public class c0_2 extends recycler.BaseViewHolder {
    public c0_2(View itemView) {
        super(itemView);
    }
}
