/*
 * Implements many unrelated callback interfaces in one class, and each method treats target as the
 * object type its role needs. The roles cover withdrawing privacy consent, swipe-to-dismiss,
 * logging profile installer results, mapping supertypes to Java analogue classes, and parsing an
 * update-check response. They also cover building ViewModels from initializers and applying window
 * insets to an app bar or a bottom sheet. The constructors set tag and build or store target.
 * applyWindowInsets is the only method that reads tag, while the others cast target directly, so a
 * mismatched target makes the cast throw.
 */
package app.metadata;

import accessibility.ViewCommand;

import actions.ViewAction;

import android.content.ClipDescription;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.X_2;
import androidx.fragment.app.v_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;
import androidx.profileinstaller.ProfileInstallReceiver;

import app.adapter.BaseSheet;
import app.adapter.DialogCallback;
import app.listeners.DismissListener;
import app.main.UpdateDialogRunnable;

import bottomsheet.EdgeToEdgeCallback;

import callbacks.PendingCallback;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.elderex.search.MainActivity;
import com.elderex.search.setting.aboutActivity;
import com.elderex.search.setting.policyActivity;
import com.tencent.mmkv.MMKV;

import compat.ContentInfoHolder;
import compat.EditTextHelper;
import compat.MapBuilder;

import connection.ConnectionPool;

import core.InsetsListener;
import core.ViewCompat;
import core.WindowInsetsCompat;

import descriptors.ClassDescriptor;
import descriptors.ClassifierDescriptor;

import emoji.TextViewHelper;

import app.net.HttpResponse;
import okhttp3.Route;

import inputcontent.ContentInfoApi25;

import kotlin.jvm.internal.Intrinsics;

import lazyjava.LazyJavaClassDescriptor;

import network.ResponseCallback;

import profile.DiagnosticsCallback;

import tasks.TaskRunner;

import threads.NamedThreadFactory;

import types.KotlinType;

import utils.NeighborProvider;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.ViewModelInitializer;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Multi-purpose callback; the tag selects which role this instance plays and what the target holds.
 */
public final class TaggedDispatcher implements NeighborProvider, ViewAction, DiagnosticsCallback, InsetsListener, ViewModelProvider.Factory, ViewCommand, PendingCallback, ResponseCallback, DialogCallback {
    /**
     * Role selector: the typed constructors fix it at 1, 5, 6, 7, 9, 16 or 19, and the others take
     * it from the caller.
     */
    public final int tag;
    /**
     * The int-only constructor leaves this null for tag 22; its runtime type must match whatever
     * the called method casts it to.
     */
    public Object target;

    public TaggedDispatcher(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public void onConfirm() {
        // Revoking consent deletes the stored policy key, shows a toast, opens policyActivity and
        // finishes the about screen.
        MMKV.defaultMMKV().remove("policy");
        aboutActivity aboutactivity = (aboutActivity) this.target;
        com.bumptech.glide.AppUtils.showToast(aboutactivity.context, "已撤回同意");
        aboutactivity.startActivity(new Intent(aboutactivity.context, policyActivity.class));
        aboutactivity.finish();
    }

    @Override
    public ViewModel create(Class cls) {
        // Always throws, because this factory can only build ViewModels through the CreationExtras
        // overload below.
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }

    @Override
    public boolean dismissView(View view) {
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;
        // Nothing moves unless the behavior allows dismissing this view; false is returned in that
        // case.
        if (swipeDismissBehavior.canSwipeDismissView(view)) {
            WeakHashMap weakHashMap = ViewCompat.viewCache;
            boolean isRtl = view.getLayoutDirection() == 1;
            int swipeDirection = swipeDismissBehavior.e;
            boolean dismissToLeft = true;
            // The view moves left when swipeDirection is 0 in a right-to-left layout or 1 in a
            // left-to-right one, and every other combination moves it right. Example: width 300,
            // swipeDirection 1 and a left-to-right layout give an offset of -300.
            if ((swipeDirection != 0 || !isRtl) && (swipeDirection != 1 || isRtl)) {
                dismissToLeft = false;
            }
            int width = view.getWidth();
            if (dismissToLeft) {
                width = -width;
            }
            ViewCompat.offsetLeftAndRight(view, width);
            // The view is shifted a full width and made transparent before the listener, if there
            // is one, is told of the dismissal.
            view.setAlpha(0.0f);
            DismissListener dismissListener = swipeDismissBehavior.b;
            if (dismissListener != null) {
                dismissListener.onDismiss(view);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onInstallResult(int result, Serializable serializable) {
        String str;
        // Maps a result code to its name for logging; 9 and any unlisted code log an empty string.
        switch (result) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 9:
            default:
                str = "";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        // Codes 6, 7 and 8 are logged as errors with serializable cast to Throwable, so for those
        // codes it must be a Throwable or null. All other codes log at debug level, and the code
        // is then set as the receiver's result code.
        if (result != 6 && result != 7 && result != 8) {
            Log.d("ProfileInstaller", str);
        } else {
            Log.e("ProfileInstaller", str, (Throwable) serializable);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(result);
    }

    @Override
    public Iterable getSupertypeDescriptors(Object obj) {
        // Turns each supertype of the class into its declaration's original descriptor. It keeps,
        // in supertype order, only the ClassDescriptors that the customizer maps to a Java
        // analogue. Supertypes with no declaration, non-class classifiers and classes with no
        // analogue are skipped, so the result can be empty.
        ClassifierDescriptor classDescriptor = (ClassDescriptor) obj;
        BuiltInsCustomizer customizer = (BuiltInsCustomizer) this.target;
        Intrinsics.checkNotNullParameter(customizer, "this$0");
        Iterable supertypes = classDescriptor.getTypeConstructor().getSupertypes();
        Intrinsics.checkNotNullExpressionValue(supertypes, "it.typeConstructor.supertypes");
        ArrayList arrayList = new ArrayList();
        for (Object supertype : supertypes) {
            ClassifierDescriptor declaration = ((KotlinType) supertype).getConstructor().getDeclarationDescriptor();
            ClassifierDescriptor original = declaration != null ? declaration.getOriginal() : null;
            ClassDescriptor superClass = original instanceof ClassDescriptor ? (ClassDescriptor) original : null;
            LazyJavaClassDescriptor javaAnalogue = superClass != null ? customizer.getJavaAnalogue(superClass) : null;
            if (javaAnalogue != null) {
                arrayList.add(javaAnalogue);
            }
        }
        return arrayList;
    }

    @Override
    public void onError(IOException iOException) {
        iOException.printStackTrace();
        int tab = MainActivity.defaultTab;
        MainActivity mainActivity = (MainActivity) this.target;
        Objects.requireNonNull(mainActivity);
    }

    @Override
    public void logProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void handleUpdateResponse(HttpResponse httpResponse) {
        MainActivity mainActivity = (MainActivity) this.target;
        try {
            // The whole body is read into the activity's updateResponse, and a body that lacks the
            // text versionCode is not parsed.
            mainActivity.updateResponse = httpResponse.body.string();
            if (mainActivity.updateResponse.contains("versionCode")) {
                JSONObject jSONObject = new JSONObject(mainActivity.updateResponse);
                String versionName = jSONObject.getString("versionName");
                // Missing fields fall back to defaults: versionCode 0, isForceUpdate 0, an empty
                // download link and a fixed update-log text.
                int versionCode = jSONObject.optInt("versionCode", 0);
                int forceUpdate = jSONObject.optInt("isForceUpdate", 0);
                String updateLog = jSONObject.optString("updateLog", "修复一些问题");
                String downloadUrl = jSONObject.optString("downurl", "");
                MMKV mmkv = MMKV.defaultMMKV();
                // The download link is stored under share_url before the version check, so it is
                // saved even when no dialog is shown.
                mmkv.encode("share_url", downloadUrl);
                // A dialog is posted to the activity's handler only when versionCode is above 207
                // and its version_<code> flag is true or unset. Example: 210 with no stored flag
                // posts the dialog and returns, while 207 falls through to showBroadcast.
                if (versionCode > 207 && MMKV.defaultMMKV().decodeBool("version_" + versionCode, true)) {
                    Handler handler = mainActivity.handler;
                    UpdateDialogRunnable updateDialogRunnable = new UpdateDialogRunnable(this, downloadUrl, versionName, versionCode, forceUpdate, updateLog);
                    handler.post(updateDialogRunnable);
                    return;
                }
                MainActivity.showBroadcast(mainActivity, jSONObject);
            } else {
                int tab = MainActivity.defaultTab;
            }
        } catch (Exception e) {
            // Any failure, such as invalid JSON or an error reading the body, is printed and
            // swallowed.
            e.printStackTrace();
            int tab = MainActivity.defaultTab;
            mainActivity.getClass();
        }
    }

    @Override
    public void dispatchPending() {
        ((X_2) this.target).a();
    }

    /**
     * Synchronized on this dispatcher; it expects target to be the LinkedHashSet made by the tag 8
     * constructor.
     */
    public synchronized void removeRoute(Route route) {
        Intrinsics.checkNotNullParameter(route, "route");
        ((LinkedHashSet) this.target).remove(route);
    }

    @Override
    public ViewModel create(Class cls, CreationExtras extras) {
        ViewModelInitializer[] initializers = (ViewModelInitializer[]) this.target;
        ViewModel viewModel = null;
        // The loop does not stop at a match, so every matching initializer runs and the last
        // result wins. Example: for initializers A, B, A and class A, both A initializers run and
        // the third one's ViewModel is returned.
        for (ViewModelInitializer initializer : initializers) {
            if (initializer.clazz.equals(cls)) {
                viewModel = (ViewModel) initializer.initializer.invoke(extras);
            }
        }
        // No matching class, or an initializer that returns null, ends in an
        // IllegalArgumentException naming the class.
        if (viewModel == null) {
            throw new IllegalArgumentException("No initializer set for given class ".concat(cls.getName()));
        }
        return viewModel;
    }

    public void dispatchUpdate() {
        ((v_2) this.target).d.executePendingTransactions();
    }

    @Override
    public WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat insets) {
        // Tag 15 applies insets to an AppBarLayout, and any other tag treats target as a
        // BaseSheet; both branches return the insets unchanged.
        switch (this.tag) {
            case 15: {
                AppBarLayout appBarLayout = (AppBarLayout) this.target;
                appBarLayout.getClass();
                WeakHashMap weakHashMap = ViewCompat.viewCache;
                WindowInsetsCompat newInsets;
                // The insets are kept only when the app bar fits system windows; otherwise null is
                // stored.
                if (appBarLayout.getFitsSystemWindows()) {
                    newInsets = insets;
                } else {
                    newInsets = null;
                }
                // The draw flag is recomputed and layout is requested only when the stored insets
                // actually change, which avoids a layout pass for repeated identical insets.
                if (!Objects.equals(appBarLayout.g, newInsets)) {
                    appBarLayout.g = newInsets;
                    appBarLayout.setWillNotDraw(!(appBarLayout.u != null && appBarLayout.getTopInset() > 0));
                    appBarLayout.requestLayout();
                }
                return insets;
            }
            default: {
                BaseSheet sheet = (BaseSheet) this.target;
                EdgeToEdgeCallback edgeToEdgeCallback = sheet.edgeToEdgeCallback;
                if (edgeToEdgeCallback != null) {
                    // The previous edge-to-edge callback is removed first, so repeated insets
                    // dispatches do not pile up stale callbacks on the behavior.
                    sheet.behavior.callbacks.remove(edgeToEdgeCallback);
                }
                sheet.edgeToEdgeCallback = new EdgeToEdgeCallback(sheet.sheetView, insets);
                sheet.edgeToEdgeCallback.setWindow(sheet.getWindow());
                BottomSheetBehavior bottomSheetBehavior = sheet.behavior;
                EdgeToEdgeCallback edgeToEdgeCallback2 = sheet.edgeToEdgeCallback;
                ArrayList arrayList = bottomSheetBehavior.callbacks;
                // The contains check keeps the new callback from being registered twice.
                if (!arrayList.contains(edgeToEdgeCallback2)) {
                    arrayList.add(edgeToEdgeCallback2);
                }
                return insets;
            }
        }
    }

    /**
     * The negative and neutral dialog buttons need no action.
     */
    @Override
    public void onNegative() {
    }

    @Override
    public void onNeutral() {
    }

    public TaggedDispatcher(MapBuilder builder) {
        this.tag = 16;
        // Copies the builder's values into a new HashMap before wrapping it read-only, so later
        // changes to the builder do not show through.
        this.target = Collections.unmodifiableMap(new HashMap<>(builder.values));
    }

    public TaggedDispatcher(ConstraintLayout layout, TextView textView) {
        this.tag = 9;
        this.target = textView;
    }

    public TaggedDispatcher(int tag) {
        this.tag = tag;
        // Tag 8 gets an empty LinkedHashSet, as removeRoute expects, and 27 gets an empty
        // LinkedHashMap. Tag 22 leaves target null, and any other tag builds a ConnectionPool with
        // the shared TaskRunner and a minute time unit.
        switch (tag) {
            case 8:
                this.target = new LinkedHashSet<>();
                return;
            case 22:
                return;
            case 27:
                this.target = new LinkedHashMap<>();
                return;
            default: {
                TimeUnit unit = TimeUnit.MINUTES;
                Intrinsics.checkNotNullParameter(unit, "timeUnit");
                ConnectionPool connectionPool = new ConnectionPool(TaskRunner.INSTANCE, unit);
                this.target = connectionPool;
                return;
            }
        }
    }

    public TaggedDispatcher(ViewModelInitializer[] initializers) {
        this.tag = 19;
        Intrinsics.checkNotNullParameter(initializers, "initializers");
        // The array is stored as given and scanned on every create call.
        this.target = initializers;
    }

    public TaggedDispatcher(TextView view) {
        this.tag = 7;
        this.target = new TextViewHelper(view);
    }

    public TaggedDispatcher(EditText text) {
        this.tag = 6;
        this.target = new EditTextHelper(text);
    }

    public TaggedDispatcher(Uri uri, ClipDescription description, Uri linkUri) {
        this.tag = 1;
        // API 25 and newer use ContentInfoApi25, and older versions use ContentInfoHolder.
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = new ContentInfoApi25(uri, description, linkUri);
        } else {
            this.target = new ContentInfoHolder(uri, description, linkUri, 9);
        }
    }

    public TaggedDispatcher(NamedThreadFactory threadFactory) {
        this.tag = 5;
        // No core threads, an unbounded maximum and a SynchronousQueue mean each task goes
        // straight to an idle thread or starts a new one. Threads that stay idle for 60 seconds
        // are ended.
        this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
    }
}
