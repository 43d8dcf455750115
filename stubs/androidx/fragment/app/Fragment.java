// Stand-in for androidx.fragment.app.Fragment (AndroidX Fragment). A FragmentManager attaches it
// to its activity, creates its view into a container and moves it through start/resume/pause/stop/
// destroy with the activity.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    static final int INITIALIZING = 0, CREATED = 1, VIEW_CREATED = 2, STARTED = 3, RESUMED = 4;

    int state = INITIALIZING;
    FragmentActivity host;
    FragmentManager fragmentManager;
    View view;
    ViewGroup container;

    public Fragment() {
    }

    // ---- lifecycle callbacks the app overrides ----
    public void onAttach(Context context) {
    }

    /**
     * Overrides need not call super here; the real Fragment throws SuperNotCalledException when a
     * lifecycle callback skips it.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    // ---- accessors ----
    public final FragmentActivity getActivity() {
        return host;
    }

    public Context getContext() {
        return host;
    }

    public View getView() {
        return view;
    }

    public final View requireView() {
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView()");
        }
        return view;
    }

    public void startActivity(Intent intent) {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        host.startActivity(intent);
    }

    // ---- state machine, driven by the FragmentManager ----
    void moveToState(int target) {
        while (state < target) {
            switch (state) {
                case INITIALIZING:
                    onAttach(host);
                    // Saved state is always null here; after recreation the real Fragment passes
                    // its restored Bundle.
                    onCreate(null);
                    state = CREATED;
                    break;
                case CREATED:
                    createView();
                    state = VIEW_CREATED;
                    break;
                case VIEW_CREATED:
                    onStart();
                    state = STARTED;
                    break;
                default:
                    onResume();
                    state = RESUMED;
                    break;
            }
        }
        while (state > target) {
            switch (state) {
                case RESUMED:
                    onPause();
                    state = STARTED;
                    break;
                case STARTED:
                    onStop();
                    state = VIEW_CREATED;
                    break;
                case VIEW_CREATED:
                    destroyView();
                    state = CREATED;
                    break;
                default:
                    onDestroy();
                    onDetach();
                    state = INITIALIZING;
                    host = null;
                    break;
            }
        }
    }

    private void createView() {
        view = onCreateView(LayoutInflater.from(host), container, null);
        if (view != null) {
            if (container != null && view.getParent() == null) {
                container.addView(view);
            }
            onViewCreated(view, null);
        }
    }

    private void destroyView() {
        onDestroyView();
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }
}
