/*
 * Responds to RecyclerView scroll events for one of four targets chosen by kind. Three branches
 * hide or show a floating action button according to scroll direction. The other branch
 * recalculates fields on a FastScroller from the view's scroll offsets and the ranges reported by
 * f.s. The target is cast inside onScrolled on every event, so a kind that does not match the
 * target fails with ClassCastException at the first scroll, not at construction.
 */
package app.rule.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elderex.search.rules.createGroupActivity;
import com.elderex.search.rules.editRuleListActivity;

import androidx.recyclerview.widget.FastScroller;
import recycler.ScrollListener;

/**
 * kind selects the target type: 0 is RuleGroupsFragment, 1 is FastScroller, 2 is createGroupActivity, and
 * any other value is editRuleListActivity. The target passed in must match the kind.
 */
public final class FabScrollListener extends ScrollListener {
    // Selects which target is updated on scroll.
    public final int kind;
    public final Object target;

    public FabScrollListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (this.kind) {
            case 0: {
                // Only vertically dominant movement counts: dx = 3 and dy = -10 shows the button,
                // while dx = 10 and dy = 4 changes nothing. Because |dy| must exceed |dx|, dy is
                // never zero inside this block.
                if (Math.abs(dy) > Math.abs(dx)) {
                    RuleGroupsFragment f = (RuleGroupsFragment) this.target;
                    // Scrolling down (dy > 0) hides the button and scrolling up shows it. The
                    // isShown checks skip calls that would not change its state.
                    if (dy > 0) {
                        if (((FloatingActionButton) f.binding.fab).isShown())
                            ((FloatingActionButton) f.binding.fab).hide(true);
                    } else if (!((FloatingActionButton) f.binding.fab).isShown())
                        ((FloatingActionButton) f.binding.fab).show(true);
                }
                break;
            }
            case 1: {
                // Recomputes scrollbar visibility, thumb positions and thumb lengths.
                int x = recyclerView.computeHorizontalScrollOffset();
                int y = recyclerView.computeVerticalScrollOffset();
                FastScroller f = (FastScroller) this.target;
                int vrange = f.s.computeVerticalScrollRange();
                int vth = f.r;
                // This flag is true only when the vertical range exceeds f.r and f.r is at least
                // f.a. The horizontal flag below applies the same test to f.q.
                f.t = vrange - vth > 0 && vth >= f.a;
                int hrange = f.s.computeHorizontalScrollRange();
                int htw = f.q;
                f.u = hrange - htw > 0 && htw >= f.a;
                if (f.t || f.u) {
                    if (f.t) {
                        // Worked example: with f.r = 1000, y = 500 and a range of 4000, f.l = 1000
                        // * (500 + 500) / 4000 = 250 and f.k = min(1000, 1000000 / 4000) = 250.
                        f.l = (int)(vth * (y + vth / 2f) / vrange);
                        f.k = Math.min(vth, (vth * vth) / vrange);
                    }
                    if (f.u) {
                        f.o = (int)(htw * (x + htw / 2f) / hrange);
                        f.n = Math.min(htw, (htw * htw) / hrange);
                    }
                    // f.k(1) is called while f.v is 0 or 1. When neither flag holds, f.k(0) is
                    // called only if f.v is not already 0.
                    if (f.v == 0 || f.v == 1)
                        f.k(1);
                } else if (f.v != 0)
                    f.k(0);
                break;
            }
            case 2: {
                if (Math.abs(dy) > Math.abs(dx)) {
                    createGroupActivity a = (createGroupActivity) this.target;
                    if (dy > 0) {
                        if (a.binding.fab.isShown())
                            a.binding.fab.hide(true);
                    } else if (!a.binding.fab.isShown())
                        a.binding.fab.show(true);
                }
                break;
            }
            default: {
                if (Math.abs(dy) > Math.abs(dx)) {
                    editRuleListActivity a = (editRuleListActivity) this.target;
                    if (dy > 0) {
                        if (a.binding.fab.isShown())
                            a.binding.fab.hide(true);
                    } else if (!a.binding.fab.isShown())
                        a.binding.fab.show(true);
                }
                break;
            }
        }
    }
}
