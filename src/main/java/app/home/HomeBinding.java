/*
 * Mutable holder of the home page's views. Every field starts null and stays null until
 * HomeFragment assigns it.
 */
package app.home;

import com.elderex.search.R;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of the home page (R.layout.fragment_home); HomeFragment fills it field by field.
 */
public final class HomeBinding {
    public ConstraintLayout root;
    public MaterialButton favoriteButton;
    public MaterialButton historyButton;
    public CardView cardView;
    public ImageView imageView;
    public Toolbar toolbar;
}
