/*
 * Base for the app's fragments that splits view setup into createView and setupViews along the
 * fragment lifecycle. onAttach stores the host as a BaseActivity, so a host of any other type
 * fails the cast, and context is null before attach.
 */
package app.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import base.BaseActivity;

/**
 * Base of the app's fragments: {@link #context} is the host activity from attach on;
 * createView builds the view and setupViews wires it once it is created.
 */
public abstract class BaseFragment extends Fragment {
    public BaseActivity context;

    public abstract View createView(LayoutInflater inflater, ViewGroup container);

    public abstract void setupViews();

    /**
     * Starts an activity from the host activity.
     */
    public void startIntent(Intent intent) {
        this.context.startActivity(intent);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = (BaseActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // savedInstanceState is not passed on, so subclasses build the view from the inflater and
        // container alone.
        return createView(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once the view exists, so setupViews can look up views and wire listeners. It runs
        // again each time the view is recreated.
        setupViews();
    }
}
