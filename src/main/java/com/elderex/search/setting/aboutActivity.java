/*
 * Builds an about screen that shows the app version and offers contact, share, website and link
 * actions. onCreate checks eleven views in the inflated layout, keeps only the toolbar and version
 * text in an AboutBinding, colors the navigation bar, and fills in the version from the package
 * manager. Each other public method takes a View it does not use and starts one action: a mail
 * chooser with a clipboard fallback, a fixed page through HttpClient, a share sheet,
 * urlBrowseActivity, or copying a name to the clipboard and launching another app when it is
 * installed.
 */
package com.elderex.search.setting;

import com.elderex.search.R;
import app.ui.ClickAction;
import app.ui.MultiActionListener;

import views.ViewFinder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import base.BaseActivity;

import com.google.android.material.color.MaterialColors;
import com.bumptech.glide.AppUtils;
import com.google.android.material.imageview.ShapeableImageView;
import com.elderex.search.browse.urlBrowseActivity;

import holder.AboutBinding;

import app.http.HttpClient;

import message.MessageUtils;

public class aboutActivity extends BaseActivity {
    public AboutBinding binding;
    private Handler mHandler = new Handler();
    /**
     * Stays null if the package lookup in onCreate fails.
     */
    public PackageInfo packageInfo = null;

    public void contact(View view) {
        try {
            // ACTION_SENDTO with a mailto URI matches only apps that handle mail addresses; the
            // subject is fixed, and the body and the single CC entry are empty.
            Uri uri = Uri.parse("mailto:contact@mail.example");
            String[] email = {""};
            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
            intent.putExtra(Intent.EXTRA_CC, email); // 抄送人
            intent.putExtra(Intent.EXTRA_SUBJECT, "奇妙搜索"); // 主题
            intent.putExtra(Intent.EXTRA_TEXT, ""); // 正文
            // Wrapping the intent in a chooser makes the user pick a mail app each time.
            startActivity(Intent.createChooser(intent, "请选择邮箱"));
        } catch (Exception e) {
            // Any exception from building or starting the intent lands here; the toast says the
            // address was copied, and the lines that follow then place it on the clipboard.
            AppUtils.showToast(context, "邮箱已复制");
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("标题", "contact@mail.example");
            clipboardManager.setPrimaryClip(clipData);
        }
    }

    public void joinGroup(View view) {
        // The fixed page is handed to HttpClient.openUrl, and nothing else is built here.
        HttpClient.openUrl(context, "https://www.site.example");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_about, null, false);
        // Eleven views are checked in turn, and id is set before each check, so the exception at
        // the end names the first missing one; for example, a null about_icon leaves id at
        // R.id.about_icon. Only the toolbar and the version text are kept.
        int id = R.id.about_divider_1;
        if (ViewFinder.findChildViewById(view, R.id.about_divider_1) != null) {
            id = R.id.about_divider_2;
            if (ViewFinder.findChildViewById(view, R.id.about_divider_2) != null) {
                id = R.id.about_divider_3;
                if (ViewFinder.findChildViewById(view, R.id.about_divider_3) != null) {
                    id = R.id.about_divider_4;
                    if (ViewFinder.findChildViewById(view, R.id.about_divider_4) != null) {
                        id = R.id.about_icon;
                        if ((ShapeableImageView) ViewFinder.findChildViewById(view, R.id.about_icon) != null) {
                            id = R.id.about_name;
                            if ((TextView) ViewFinder.findChildViewById(view, R.id.about_name) != null) {
                                id = R.id.about_slogan;
                                if ((TextView) ViewFinder.findChildViewById(view, R.id.about_slogan) != null) {
                                    id = R.id.about_copyright;
                                    if ((TextView) ViewFinder.findChildViewById(view, R.id.about_copyright) != null) {
                                        id = R.id.toolbar;
                                        Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                                        if (toolbar != null) {
                                            id = R.id.version_input;
                                            TextView versionView = (TextView) ViewFinder.findChildViewById(view, R.id.version_input);
                                            if (versionView != null) {
                                                id = R.id.about_content;
                                                if ((ConstraintLayout) ViewFinder.findChildViewById(view, R.id.about_content) != null) {
                                                    ConstraintLayout layout = (ConstraintLayout) view;
                                                    binding = new AboutBinding(layout, toolbar, versionView);
                                                    setContentView(layout);

                                                    //设置导航栏颜色
                                                    getWindow().setNavigationBarColor(MaterialColors.getColor(context, R.attr.pageBackgroundColor, -1));


                                                    binding.toolbar.setNavigationOnClickListener(new ClickAction(12, this));

                                                    final PackageManager manager = this.getPackageManager();
                                                    //获取包信息
                                                    try {
                                                        // Flags of 0 request the basic package info, which
                                                        // includes versionName.
                                                        packageInfo = manager.getPackageInfo(this.getPackageName(), 0);
                                                        // No separator is added, so a versionName of 1.0
                                                        // shows as version1.0.
                                                        binding.versionText.setText("version" + packageInfo.versionName);
                                                    } catch (PackageManager.NameNotFoundException e) {
                                                        // On failure, packageInfo stays null and the version
                                                        // text keeps whatever the layout set.
                                                        e.printStackTrace();
                                                    }

                                                    binding.toolbar.setOnMenuItemClickListener(new MultiActionListener(10, this));
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public void share(View view) {
        // Uses the same title and text as settingActivity.share.
        MessageUtils.shareText(context, "分享应用", "我分享一款优质应用给你啦！\n搜索全网资源，尽在奇妙搜索！\n 官方网站：https://www.site.example/search");
    }

    public void website(View view) {
        // The site opens in the app's own browser screen, which receives it under the "url" and
        // "title" extras.
        Intent intent = new Intent(context, urlBrowseActivity.class);
        intent.putExtra("url", "https://www.site.example/search");
        intent.putExtra("title", "奇妙搜索");
        startActivity(intent);
    }

    public void wechat(View view) {
        //复制公众号名字到剪贴板
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The name is copied before the toast and the launch attempt, so it reaches the clipboard
        // even when the other app is not installed.
        ClipData clipData = ClipData.newPlainText("公众号名字", "演示号");
        clipboardManager.setPrimaryClip(clipData);
        //提示复制成功
        AppUtils.showToast(context, "公众号复制成功啦");
        //打开微信
        Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        // getLaunchIntentForPackage returns null when the package is absent or has no launcher
        // activity, and then nothing is started.
        if (intent != null) {
            startActivity(intent);
        }
    }
}
