// Stand-in for androidx.fragment.app.Fragment (AndroidX Fragment). The obfuscated name Fragment
// extends it, so fragments of either name are this type. A FragmentManager (M_2) attaches it to its activity, creates its view into a container and moves
// it through start/resume/pause/stop/destroy with the activity.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

public class Fragment {
    static final int INITIALIZING = 0, CREATED = 1, VIEW_CREATED = 2, STARTED = 3, RESUMED = 4;

    int state = INITIALIZING;
    FragmentActivity host;
    M_2 fragmentManager;
    M_2 childFragmentManager;
    View view;
    ViewGroup container;
    int containerId;
    String tag;
    boolean added;
    boolean hidden;
    Bundle arguments;
    final androidx.lifecycle.t_2 lifecycle = new androidx.lifecycle.t_2();

    public Fragment() {
    }

    // ---- lifecycle callbacks the app overrides ----
    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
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

    public void onHiddenChanged(boolean hidden) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    // ---- accessors ----
    public final FragmentActivity getActivity() {
        return host;
    }

    public final FragmentActivity requireActivity() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host;
    }

    // requireActivity under its obfuscated name
    public final FragmentActivity h() {
        return requireActivity();
    }

    public Context getContext() {
        return host;
    }

    public final Context requireContext() {
        return requireActivity();
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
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

    public final LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(requireContext());
    }

    public final M_2 getParentFragmentManager() {
        if (fragmentManager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return fragmentManager;
    }

    public final M_2 getChildFragmentManager() {
        if (childFragmentManager == null) {
            childFragmentManager = new FragmentManager(requireActivity());
            childFragmentManager.moveTo(Math.min(state, RESUMED));
        }
        return childFragmentManager;
    }

    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public final boolean isAdded() {
        return host != null && added;
    }

    public final boolean isResumed() {
        return state >= RESUMED;
    }

    public final boolean isHidden() {
        return hidden;
    }

    public final boolean isVisible() {
        return isAdded() && !hidden && view != null && view.getVisibility() == View.VISIBLE;
    }

    public final String getTag() {
        return tag;
    }

    public final int getId() {
        return containerId;
    }

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public final Bundle requireArguments() {
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        }
        return arguments;
    }

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        requireActivity().startActivityForResult(intent, requestCode);
    }

    // ---- state machine, driven by the FragmentManager ----
    void moveToState(int target) {
        while (state < target) {
            switch (state) {
                case INITIALIZING:
                    onAttach(host);
                    onCreate(null);
                    state = CREATED;
                    lifecycle.moveTo(Lifecycle.State.CREATED);
                    break;
                case CREATED:
                    createView();
                    state = VIEW_CREATED;
                    break;
                case VIEW_CREATED:
                    onStart();
                    state = STARTED;
                    lifecycle.moveTo(Lifecycle.State.STARTED);
                    break;
                case STARTED:
                    onResume();
                    state = RESUMED;
                    lifecycle.moveTo(Lifecycle.State.RESUMED);
                    break;
                default:
                    return;
            }
            if (childFragmentManager != null) {
                childFragmentManager.moveTo(state);
            }
        }
        while (state > target) {
            if (childFragmentManager != null) {
                childFragmentManager.moveTo(state - 1);
            }
            switch (state) {
                case RESUMED:
                    onPause();
                    state = STARTED;
                    lifecycle.moveTo(Lifecycle.State.STARTED);
                    break;
                case STARTED:
                    onStop();
                    state = VIEW_CREATED;
                    lifecycle.moveTo(Lifecycle.State.CREATED);
                    break;
                case VIEW_CREATED:
                    destroyView();
                    state = CREATED;
                    break;
                case CREATED:
                    onDestroy();
                    lifecycle.moveTo(Lifecycle.State.DESTROYED);
                    onDetach();
                    state = INITIALIZING;
                    host = null;
                    break;
                default:
                    return;
            }
        }
    }

    private void createView() {
        if (container == null && containerId != 0 && host != null) {
            View found = host.findViewById(containerId);
            if (found instanceof ViewGroup) {
                container = (ViewGroup) found;
            }
        }
        view = onCreateView(LayoutInflater.from(host), container, null);
        if (view != null) {
            if (container != null && view.getParent() == null) {
                container.addView(view);
            }
            if (hidden) {
                view.setVisibility(View.GONE);
            }
            onViewCreated(view, null);
        }
        onActivityCreated(null);
    }

    private void destroyView() {
        onDestroyView();
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }
}
