/*
 * Shows a list of images passed in by intent as a vertical grid under a toolbar, with the system
 * bars styled to match, and fades out when it closes. onCreate checks that the RecyclerView and
 * Toolbar exist in the inflated layout, reads the "title", "list" and "pos" extras, attaches an
 * adapter built from this activity, and queues three PreviewTask jobs. It also registers a
 * PreviewRef receiver for the "previewActivity" action, and onDestroy unregisters it from the same
 * context.
 */
package com.elderex.search.search.preview;

import com.elderex.search.R;
import binding.ActivityHelper;

import compat.ReceiverCompat;

import views.ViewFinder;

import app.receiver.PreviewRef;

import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter;
import app.ui.ClickAction;

import base.BaseActivity;

import com.google.android.material.color.MaterialColors;
import com.gyf.immersionbar.BarParams;
import com.gyf.immersionbar.ImmersionBar;
import com.elderex.search.myViews.layoutmanager.baseGridLayoutManager;

import task.PreviewTask;

import java.util.ArrayList;

public class previewActivity extends BaseActivity {
    /**
     * Starts empty, but onCreate replaces it with the "list" extra, so it is null when that extra
     * is absent.
     */
    public ArrayList imageList = new ArrayList<>();
    /**
     * Comes from the "pos" extra and is 0 when that extra is missing.
     */
    public int startPosition;

    public ActivityHelper binding;

    //广播接收器
    public PreviewRef previewReceiver;

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, which
     * is the main thread, so its posts run there after the current onCreate returns.
     */
    public final Handler mainHandler = new Handler();

    @Override
    public final void finish() {
        super.finish();
        // The fade pair is set right after super.finish so that it replaces the default exit
        // animation for this close.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // id is updated before each lookup, so a missing view falls through to the exception that
        // names it; for example, a null Toolbar leaves id at R.id.toolbar.
        View view = getLayoutInflater().inflate(R.layout.activity_preview, null, false);
        int id = R.id.recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recycler_view);
        if (recyclerView != null) {
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
            if (toolbar != null) {
                // binding.first, second and third are read back below as the root, the
                // RecyclerView and the Toolbar, in the order they are passed here.
                binding = new ActivityHelper((ConstraintLayout) view, recyclerView, toolbar, 16);
                //页面全屏
                ImmersionBar immersionBar = ImmersionBar.with(this);
                immersionBar.mBarParams.navigationBarColor = MaterialColors.getColor(context, R.attr.resultsBarColor, -1);
                // Dark status-bar icons are requested only when darkMode is false; the same 0.2
                // alpha is used for the automatic settings below.
                immersionBar.statusBarDarkFont(!darkMode, 0.2F);
                immersionBar.mBarParams.statusBarColor = MaterialColors.getColor(context, R.attr.resultsBarColor, -1);
                immersionBar.navigationBarDarkIcon(!darkMode, 0.2F);
                BarParams barParams = immersionBar.mBarParams;
                barParams.autoStatusBarDarkModeEnable = true;
                barParams.autoStatusBarDarkModeAlpha = 0.2F;
                barParams.autoNavigationBarDarkModeEnable = true;
                barParams.autoNavigationBarDarkModeAlpha = 0.2F;
                immersionBar.init();
                setContentView((ConstraintLayout) binding.first);
                // The enter transition stays paused until startPostponedEnterTransition is called;
                // the only delayed work queued here is the task posted on the RecyclerView 300 ms
                // later.
                postponeEnterTransition();
                ((RecyclerView) binding.second).postDelayed(new PreviewTask(this, 0), 300);

                ((Toolbar) binding.third).setNavigationOnClickListener(new ClickAction(11, this));

                ((Toolbar) binding.third).setTitle(getIntent().getStringExtra("title"));

                // Both extras are read before the adapter is built and before the tasks are
                // queued.
                imageList = (ArrayList) getIntent().getSerializableExtra("list");
                startPosition = getIntent().getIntExtra("pos", 0);

                MultiTypeAdapter adapter = new MultiTypeAdapter(8, this);
                LinearLayoutManager gridLayoutManager;
                // baseGridLayoutManager gets 5 when isWideScreen reports true and 2 otherwise.
                if (ViewFinder.isWideScreen(context)) {
                    gridLayoutManager = new baseGridLayoutManager(5);
                } else {
                    gridLayoutManager = new baseGridLayoutManager(2);
                }
                gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                ((RecyclerView) binding.second).setLayoutManager(gridLayoutManager);
                ((RecyclerView) binding.second).setAdapter(adapter);

                // Both tasks go on the same handler, so task 1 runs before task 2, and both run
                // only after onCreate has attached the adapter and registered the receiver.
                mainHandler.post(new PreviewTask(this, 1));
                mainHandler.post(new PreviewTask(this, 2));


                //注册广播接收器
                previewReceiver = new PreviewRef(4, this);
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("previewActivity");
                // 根据 Android 版本动态选择导出标识
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Android 13 及更高版本，需要指定 RECEIVER_NOT_EXPORTED 或 RECEIVER_EXPORTED
                    ReceiverCompat.register(context, previewReceiver, intentFilter);
                } else {
                    // 低于 Android 13 的版本，无需指定导出标识
                    context.registerReceiver(previewReceiver, intentFilter);
                }
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in onCreate on the same context object.
        context.unregisterReceiver(previewReceiver);
    }
}
