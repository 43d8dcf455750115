/*
 * Builds the settings screen: four switches whose values are stored with MMKV, a version label,
 * and rows that open other screens or outside links. onCreate checks fourteen views in the
 * inflated layout and keeps the four switches, the toolbar and the version text in a
 * SettingBinding. It attaches a SwitchListener to each switch and only then sets each switch from
 * its saved MMKV value. The row methods take a View they do not use. autoCheck, amin, noPic and
 * block flip a switch, which then goes through its listener. The others start activities, share
 * text, copy a name, or open a fixed URL through HttpClient.
 */
package com.elderex.search.setting;

import com.elderex.search.R;
import views.ViewFinder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import base.BaseActivity;

import com.bumptech.glide.AppUtils;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.elderex.search.rules.managerActivity;
import com.tencent.mmkv.MMKV;

import app.http.HttpClient;

import panel.SettingBinding;

import message.MessageUtils;

import app.ui.ClickAction;

import settings.SwitchListener;

public class settingActivity extends BaseActivity {
    public SettingBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_setting, null, false);
        // Each lookup sets id first, so the exception names the missing view; for example, a null
        // version_input leaves id at R.id.version_input. The eight row and title views are checked
        // but not kept.
        int id = R.id.switch_auto_check;
        MaterialSwitch autoCheckSwitch = (MaterialSwitch) ViewFinder.findChildViewById(view, R.id.switch_auto_check);
        if (autoCheckSwitch != null) {
            id = R.id.switch_block;
            MaterialSwitch blockSwitch = (MaterialSwitch) ViewFinder.findChildViewById(view, R.id.switch_block);
            if (blockSwitch != null) {
                id = R.id.switch_show_fab;
                MaterialSwitch showFabSwitch = (MaterialSwitch) ViewFinder.findChildViewById(view, R.id.switch_show_fab);
                if (showFabSwitch != null) {
                    id = R.id.switch_no_pic;
                    MaterialSwitch noPicSwitch = (MaterialSwitch) ViewFinder.findChildViewById(view, R.id.switch_no_pic);
                    if (noPicSwitch != null) {
                        id = R.id.setting_row_about;
                        if ((LinearLayout) ViewFinder.findChildViewById(view, R.id.setting_row_about) != null) {
                            id = R.id.setting_section_title;
                            if ((TextView) ViewFinder.findChildViewById(view, R.id.setting_section_title) != null) {
                                id = R.id.setting_row_manager;
                                if ((LinearLayout) ViewFinder.findChildViewById(view, R.id.setting_row_manager) != null) {
                                    id = R.id.setting_row_code;
                                    if ((LinearLayout) ViewFinder.findChildViewById(view, R.id.setting_row_code) != null) {
                                        id = R.id.setting_row_share;
                                        if ((LinearLayout) ViewFinder.findChildViewById(view, R.id.setting_row_share) != null) {
                                            id = R.id.setting_row_wechat;
                                            if ((LinearLayout) ViewFinder.findChildViewById(view, R.id.setting_row_wechat) != null) {
                                                id = R.id.setting_row_douyin;
                                                if ((LinearLayout) ViewFinder.findChildViewById(view, R.id.setting_row_douyin) != null) {
                                                    id = R.id.setting_row_rednote;
                                                    if ((LinearLayout) ViewFinder.findChildViewById(view, R.id.setting_row_rednote) != null) {
                                                        id = R.id.toolbar;
                                                        Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                                                        if (toolbar != null) {
                                                            id = R.id.version_input;
                                                            TextView versionView = (TextView) ViewFinder.findChildViewById(view, R.id.version_input);
                                                            if (versionView != null) {
                                                                CoordinatorLayout layout = (CoordinatorLayout) view;
                                                                // The binding is filled field by field, and the
                                                                // fields are read back below through casts.
                                                                SettingBinding settingBinding = new SettingBinding();
                                                                settingBinding.autoCheckSwitch = autoCheckSwitch;
                                                                settingBinding.blockSwitch = blockSwitch;
                                                                settingBinding.showFabSwitch = showFabSwitch;
                                                                settingBinding.noPicSwitch = noPicSwitch;
                                                                settingBinding.toolbar = toolbar;
                                                                settingBinding.versionText = versionView;
                                                                binding = settingBinding;
                                                                // After this, the toolbar gets its back handler, and
                                                                // each switch gets a SwitchListener (0 auto-check, 1
                                                                // show-fab, 2 no-pic, 3 block) before its saved
                                                                // state is set. The MMKV keys auto_update, showFab
                                                                // and block default to true, and noPic defaults to
                                                                // false. Because the listeners are attached first, a
                                                                // saved value that differs from the switch's current
                                                                // state runs that switch's listener.
                                                                setContentView(layout);

                                                                ((Toolbar) binding.toolbar).setNavigationOnClickListener(new ClickAction(14, this));

                                                                ((MaterialSwitch) binding.autoCheckSwitch).setOnCheckedChangeListener(new SwitchListener(0));
                                                                ((MaterialSwitch) binding.showFabSwitch).setOnCheckedChangeListener(new SwitchListener(1));
                                                                ((MaterialSwitch) binding.noPicSwitch).setOnCheckedChangeListener(new SwitchListener(2));
                                                                ((MaterialSwitch) binding.blockSwitch).setOnCheckedChangeListener(new SwitchListener(3));

                                                                ((TextView) binding.versionText).setText("版本：2.0.7");

                                                                ((MaterialSwitch) binding.autoCheckSwitch).setChecked(MMKV.defaultMMKV().getBoolean("auto_update", true));
                                                                ((MaterialSwitch) binding.showFabSwitch).setChecked(MMKV.defaultMMKV().getBoolean("showFab", true));
                                                                ((MaterialSwitch) binding.noPicSwitch).setChecked(MMKV.defaultMMKV().getBoolean("noPic", false));
                                                                ((MaterialSwitch) binding.blockSwitch).setChecked(MMKV.defaultMMKV().getBoolean("block", true));
                                                                // By this point the version label holds fixed text,
                                                                // not a versionName read from the package as
                                                                // aboutActivity does.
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
                }
            }
        }
        // Reached only when one of the fourteen lookups returned null.
        String s = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(s);
    }

    /**
     * Starts aboutActivity with no extras.
     */
    public void about(View view) {
        startActivity(new Intent(context, aboutActivity.class));
    }

    /**
     * Opens managerActivity; as with every row method here, the View argument is not used.
     */
    public void gotoAmin(View view) {
        startActivity(new Intent(context, managerActivity.class));
    }

    /**
     * Opens the open-source library list.
     */
    public void gotoCode(View view) {
        startActivity(new Intent(context, openSourceLibraryActivity.class));
    }

    /**
     * Uses the same title and text as aboutActivity.share.
     */
    public void share(View view) {
        MessageUtils.shareText(context, "分享应用", "我分享一款优质应用给你啦！\n搜索全网资源，尽在奇妙搜索！\n 官方网站：https://www.site.example/search");
    }

    public void wechat(View view) {
        // The toast shows before the copy and before the launch check, so it appears even when the
        // other app is absent; the launch intent is null then, and only the copy happens.
        AppUtils.showToast(context, "复制公众号名字成功，快去关注吧！");
        Intent intent1 = this.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("公众号", "演示号");
        clipboardManager.setPrimaryClip(clipData);

        if (intent1 != null) {
            startActivity(intent1);
        }
    }

    public void douyin(View view) {
        // A fixed link is handed to HttpClient.openUrl unchanged.
        HttpClient.openUrl(context, "https://v.douyin.com/example/ 0@7.com");
    }

    public void rednote(View view) {
        // A fixed profile link is handed on unchanged, including its whole query string.
        HttpClient.openUrl(context, "https://www.xiaohongshu.com/user/profile/000000000000000000000000?xsec_token=PLACEHOLDER_TOKEN&xsec_source=app_share&xhsshare=CopyLink&appuid=000000000000000000000000&apptime=1734575465&share_id=00000000000000000000000000000000");
    }

    /**
     * Setting the switch to the opposite of isChecked always changes its state, so its
     * SwitchListener runs just as it would for a tap on the switch.
     */
    public void autoCheck(View view) {
        ((MaterialSwitch) binding.autoCheckSwitch).setChecked(!((MaterialSwitch) binding.autoCheckSwitch).isChecked());
    }

    /**
     * Flips showFabSwitch, the switch loaded from the showFab key, in the same way.
     */
    public void amin(View view) {
        ((MaterialSwitch) binding.showFabSwitch).setChecked(!((MaterialSwitch) binding.showFabSwitch).isChecked());
    }

    /**
     * Flips noPicSwitch in the same way, so its SwitchListener runs.
     */
    public void noPic(View view) {
        ((MaterialSwitch) binding.noPicSwitch).setChecked(!((MaterialSwitch) binding.noPicSwitch).isChecked());
    }

    /**
     * Flips blockSwitch, the switch loaded from the block key, in the same way.
     */
    public void block(View view) {
        ((MaterialSwitch) binding.blockSwitch).setChecked(!((MaterialSwitch) binding.blockSwitch).isChecked());
    }
}
