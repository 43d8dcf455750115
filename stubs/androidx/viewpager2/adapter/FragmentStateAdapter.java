// Stand-in for androidx.viewpager2.adapter.FragmentStateAdapter (AndroidX ViewPager2): each page
// is a frame into which the position's fragment is added through the given FragmentManager, so the
// fragment runs its lifecycle with the host and shows its view in the page; a page that leaves
// the pager has its fragment removed.
package androidx.viewpager2.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentStateAdapter extends RecyclerView.Adapter<FragmentStateAdapter.FragmentViewHolder> {
    static final class FragmentViewHolder extends RecyclerView.ViewHolder {
        Fragment fragment;

        FragmentViewHolder(FrameLayout container) {
            super(container);
        }
    }

    private final FragmentManager fragmentManager;

    /**
     * The lifecycle is ignored in this stub; the AndroidX adapter observes it before running
     * fragment transactions.
     */
    public FragmentStateAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        this.fragmentManager = fragmentManager;
    }

    public abstract Fragment createFragment(int position);

    @Override
    public final FragmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setId(View.generateViewId());
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new FragmentViewHolder(container);
    }

    @Override
    public final void onBindViewHolder(FragmentViewHolder holder, int position) {
        // A new fragment is created on every bind, unlike AndroidX, which keeps one fragment per
        // item id.
        holder.fragment = createFragment(position);
        fragmentManager.addInto(holder.fragment, (ViewGroup) holder.itemView);
    }

    @Override
    public final void onViewRecycled(FragmentViewHolder holder) {
        if (holder.fragment != null) {
            // The fragment's state is not saved here, unlike AndroidX, which saves it for when the
            // position returns.
            fragmentManager.execSingleAction(new BackStackRecord(fragmentManager).remove(holder.fragment), true);
            holder.fragment = null;
        }
    }
}
