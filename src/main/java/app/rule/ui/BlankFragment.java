/*
 * Fragment whose whole view is the fragment_blank layout; setupViews does nothing.
 */
package app.rule.ui;

import com.elderex.search.R;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseFragment;

public class BlankFragment extends BaseFragment {
    public BlankFragment() {
        new Handler();
    }

    @Override
    public final View createView(LayoutInflater root, ViewGroup inflater) {
        // Inflated with no parent and not attached; the root is returned cast to ConstraintLayout,
        // and a null inflation result throws with the message rootView.
        View rootView = root.inflate(R.layout.fragment_blank,
                                      null, false);
        if (rootView != null) {
            return (ConstraintLayout) rootView;
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public final void setupViews() {
    }
}
