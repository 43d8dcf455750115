/*
 * Lists the open-source libraries the app credits in a vertical RecyclerView. onCreate checks that
 * the RecyclerView and Toolbar exist in the inflated layout and wraps them in a
 * SuggestItemBinding. It then gives the toolbar a back handler and fills libraryList with thirteen
 * name and page pairs. Last, it attaches a MultiTypeAdapter built from this activity, with a
 * vertical baseLinearLayoutManager.
 */
package com.elderex.search.setting;

import com.elderex.search.R;
import binding.SuggestItemBinding;

import views.ViewFinder;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter;
import app.ui.ClickAction;

import base.BaseActivity;

import com.elderex.search.myViews.layoutmanager.baseLinearLayoutManager;

import app.library.LibraryItem;

import java.util.ArrayList;

public class openSourceLibraryActivity extends BaseActivity {
    public SuggestItemBinding binding;
    /**
     * Final, so the same list object stays in place for this instance; it starts empty and is
     * filled only in onCreate.
     */
    public final ArrayList libraryList = new ArrayList<>();


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_open_source_library, null, false);
        // id follows each lookup, so the exception names R.id.recycler_view if the list is
        // missing, or R.id.toolbar if only the toolbar is.
        int id = R.id.recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recycler_view);
        if (recyclerView != null) {
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
            if (toolbar != null) {
                CoordinatorLayout layout = (CoordinatorLayout) view;
                // binding.recyclerView and binding.toolbar are read back below as the two views
                // passed here.
                binding = new SuggestItemBinding(layout, recyclerView, toolbar, 25);
                setContentView(layout);
                ((Toolbar) binding.toolbar).setNavigationOnClickListener(new ClickAction(13, this));

                // Thirteen entries are added, each pairing a library name with its project page,
                // and all of them are in place before the adapter is created.
                libraryList.add(new LibraryItem("FreeReflection", "https://github.com/tiann/FreeReflection"));
                libraryList.add(new LibraryItem("GsonFactory", "https://github.com/getActivity/GsonFactory"));
                libraryList.add(new LibraryItem("FlexboxLayout", "https://github.com/google/flexbox-layout"));
                libraryList.add(new LibraryItem("ImmersionBar", "https://github.com/geyifeng/ImmersionBar"));
                libraryList.add(new LibraryItem("Glide", "https://github.com/bumptech/glide"));
                libraryList.add(new LibraryItem("MMKV", "https://github.com/Tencent/MMKV"));
                libraryList.add(new LibraryItem("ActivityResultLauncher", "https://github.com/DylanCaiCoding/ActivityResultLauncher"));
                libraryList.add(new LibraryItem("OkHttp", "https://github.com/square/okhttp"));
                libraryList.add(new LibraryItem("LitePal", "https://github.com/LitePalFramework/LitePal"));
                libraryList.add(new LibraryItem("Gson", "https://github.com/google/gson"));
                libraryList.add(new LibraryItem("WebViewCompat", "https://github.com/Tencent/WebViewCompat"));
                libraryList.add(new LibraryItem("AppCompat", "https://developer.android.com/jetpack/androidx/releases/appcompat"));
                libraryList.add(new LibraryItem("Material", "https://developer.android.com/jetpack/androidx/releases/material"));


                // The adapter is given the activity itself, not the list; by this point
                // libraryList already holds every entry.
                MultiTypeAdapter adapter = new MultiTypeAdapter(9, this);
                LinearLayoutManager linearLayoutManager = new baseLinearLayoutManager(RecyclerView.VERTICAL);
                // Sets the vertical orientation again, the same value already passed to the
                // constructor.
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                ((RecyclerView) binding.recyclerView).setLayoutManager(linearLayoutManager);
                ((RecyclerView) binding.recyclerView).setAdapter(adapter);
                return;
            }
        }
        // Reached only when one of the two lookups returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
