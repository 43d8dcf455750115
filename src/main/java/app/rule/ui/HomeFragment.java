/*
 * Builds the home screen: createView inflates fragment_home, confirms each required view exists,
 * stores them in a HomeBinding, sizes the search card on tablets and wires the click and touch
 * listeners. Because all wiring happens in createView, setupViews is empty. A missing view aborts
 * creation with an exception naming that view's resource.
 */
package app.rule.ui;

import com.elderex.search.R;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import app.base.BaseFragment;
import app.home.HomeBinding;
import app.ui.MultiActionListener;
import views.ViewFinder;

public class HomeFragment extends BaseFragment {
    public HomeBinding binding;

    public HomeFragment() {
        new Handler();
    }

    @Override
    public final View createView(LayoutInflater root, ViewGroup container) {
        View rootView = root.inflate(R.layout.fragment_home,
                                       null, false);
        // viewId is advanced before each lookup, so when any lookup returns null the exception at
        // the end names the view that was being sought.
        int viewId = R.id.btn_favorites;
        MaterialButton btnFavorites = (MaterialButton) ViewFinder.requireView(rootView, R.id.btn_favorites);
        if (btnFavorites != null) {
            viewId = R.id.btn_history;
            MaterialButton btnHistory = (MaterialButton) ViewFinder.requireView(rootView, R.id.btn_history);
            if (btnHistory != null) {
                viewId = R.id.btn_scan;
                // The scan button is only checked for presence; it is neither stored in the
                // binding nor given a listener.
                if ((ImageButton) ViewFinder.requireView(rootView, R.id.btn_scan) != null) {
                    viewId = R.id.card_search;
                    CardView cardView2 = (CardView) ViewFinder.requireView(rootView, R.id.card_search);
                    if (cardView2 != null) {
                        viewId = R.id.logo;
                        ImageView imageView = (ImageView) ViewFinder.requireView(rootView, R.id.logo);
                        if (imageView != null) {
                            viewId = R.id.toolbar;
                            Toolbar toolbar = (Toolbar) ViewFinder.requireView(rootView, R.id.toolbar);
                            if (toolbar != null) {
                                this.binding = new HomeBinding();
                                this.binding.root = (ConstraintLayout) rootView;
                                this.binding.favoriteButton = btnFavorites;
                                this.binding.historyButton = btnHistory;
                                this.binding.cardView = cardView2;
                                this.binding.imageView = imageView;
                                this.binding.toolbar = toolbar;
                                // On tablets the image is centered and the search card gets a fixed width
                                if (ViewFinder.isTablet(this.context)) {
                                    // The cast assumes the logo is a direct child of a
                                    // ConstraintLayout; a horizontal bias of 0.5 centers it
                                    // between its horizontal constraints.
                                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ((ImageView) this.binding.imageView).getLayoutParams();
                                    layoutParams.horizontalBias = 0.5f;
                                    ((ImageView) this.binding.imageView).setLayoutParams(layoutParams);
                                    // Orientation 1 is Configuration.ORIENTATION_PORTRAIT, so a
                                    // tablet in landscape gets a 500dp card and a portrait tablet
                                    // 300dp. Dp become pixels as density times dp plus 0.5,
                                    // truncated, which rounds to nearest: at density 2.625, 300dp
                                    // gives 787.5 + 0.5 = 788 px.
                                    if (ViewFinder.isTablet(this.context) && this.context.getResources().getConfiguration().orientation != 1) {
                                        ((CardView) this.binding.cardView).getLayoutParams().width = (int) ((this.context.getResources().getDisplayMetrics().density * 500.0f) + 0.5f);
                                    } else {
                                        ((CardView) this.binding.cardView).getLayoutParams().width = (int) ((this.context.getResources().getDisplayMetrics().density * 300.0f) + 0.5f);
                                    }
                                }
                                ((Toolbar) this.binding.toolbar).setOnMenuItemClickListener(new MultiActionListener(6, this));
                                ((CardView) this.binding.cardView).setOnClickListener(new HomeClickListener(this, 0));
                                ((ImageView) this.binding.imageView).setOnTouchListener(new PressScaleListener());
                                ((MaterialButton) this.binding.historyButton).setOnClickListener(new HomeClickListener(this, 1));
                                ((MaterialButton) this.binding.favoriteButton).setOnClickListener(new HomeClickListener(this, 2));
                                // Reached only when all six lookups succeeded; the card, history
                                // and favorites buttons send codes 0, 1 and 2 to
                                // HomeClickListener, and the logo shrinks while pressed.
                                return (ConstraintLayout) this.binding.root;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry form of the missing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    @Override
    public final void setupViews() {
    }
}
