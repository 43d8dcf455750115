/*
 * Handles the rule-group screen's menus, option dialogs, text input and activity results, with
 * mode choosing which one an instance serves. Each step creates a new instance with the mode for
 * the next step: 1 for the share options, 3 for a new group name, 4 for the single-rule editor
 * result, 5 and 7 for picked files, and 6 for a subscription link. Each method switches on mode,
 * and its default branch doubles as a real case. onOptionSelected's default serves the add menu
 * for any mode but 1, onResult's serves mode 7, and onInput's serves mode 6.
 */
package app.rule.ui;

import com.elderex.search.R;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import com.bumptech.glide.AppUtils;
import com.elderex.search.database.rule;
import com.elderex.search.database.ruleGroup;
import com.elderex.search.entity.subscribe;
import com.elderex.search.rules.createGroupActivity;
import com.elderex.search.rules.createSingleRuleActivity;
import com.elderex.search.rules.inputRulesActivity;
import com.elderex.search.rules.sortActivity;

import app.adapter.DialogHelper;
import app.adapter.InputCallback;
import app.adapter.OptionListener;
import app.adapter.OptionsDialog;

import app.result.ActivityResult;
import base.BaseActivity;
import app.widget.MenuItemListener;
import app.http.HttpClient;
import parser.SubscribeParser;
import app.result.ResultListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public final class RuleMenuCallback implements MenuItemListener, OptionListener, InputCallback, ResultListener {
    // Selects which menu, dialog or activity result this callback handles.
    public final int mode;
    /**
     * Every dialog, launch and refresh goes through this fragment's context, listHelper,
     * startIntent and refreshGroups.
     */
    public final RuleGroupsFragment host;

    public RuleMenuCallback(RuleGroupsFragment host, int mode) {
        // Any int is accepted; which branch it selects is decided anew on each method call.
        this.mode = mode;
        this.host = host;
    }

    @Override
    public void onOptionSelected(String str) {
        int choice = 2;
        switch (this.mode) {
            default:
                // This is the add menu, reached for any mode other than 1. Every inner case
                // returns, so control never falls through into case 1 below.
                RuleGroupsFragment ruleGroupsFragment = this.host;
                str.getClass();
                // 65535 is (char) -1 and serves as a no-match marker; unknown labels reach the
                // inner default and do nothing.
                char c3 = 65535;
                switch (str) {
                    case "创建分组":
                        c3 = 0;
                        break;
                    case "创建规则":
                        c3 = 1;
                        break;
                    case "本地导入":
                        c3 = 2;
                        break;
                    case "链接导入":
                        c3 = 3;
                        break;
                }
                switch (c3) {
                    case 0:
                        DialogHelper dialogHelper = DialogHelper.getInstance();
                        BaseActivity contextHolder = ruleGroupsFragment.context;
                        // Mode 3 makes onInput create a group from the typed name.
                        RuleMenuCallback onInputCallback = new RuleMenuCallback(ruleGroupsFragment, 3);
                        dialogHelper.getClass();
                        DialogHelper.showInputDialog(contextHolder, "创建分组", "请输入分组名字", "", "", onInputCallback);
                        return;
                    case 1:
                        // listHelper.launch sends the editor's result to onResult with mode 4,
                        // which refreshes only when the result extra is true.
                        ruleGroupsFragment.listHelper.launch(new Intent(ruleGroupsFragment.context, createSingleRuleActivity.class), new RuleMenuCallback(ruleGroupsFragment, 4));
                        return;
                    case 2:
                        // Opens the system document picker limited to openable text/plain files.
                        // The chosen Uri comes back to onResult with mode 5.
                        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                        intent.addCategory("android.intent.category.OPENABLE");
                        intent.setType("text/plain");
                        ruleGroupsFragment.listHelper.launch(intent, new RuleMenuCallback(ruleGroupsFragment, 5));
                        return;
                    case 3:
                        DialogHelper dialogHelper2 = DialogHelper.getInstance();
                        BaseActivity contextHolder2 = ruleGroupsFragment.context;
                        // Mode 6 has no case in onInput, so its default branch treats the typed
                        // text as a subscription link.
                        RuleMenuCallback onInputCallback2 = new RuleMenuCallback(ruleGroupsFragment, 6);
                        dialogHelper2.getClass();
                        DialogHelper.showInputDialog(contextHolder2, "链接导入", "请输入订阅链接", "", "", onInputCallback2);
                        return;
                    default:
                        return;
                }
            case 1:
                RuleGroupsFragment ruleGroupsFragment2 = this.host;
                str.getClass();
                // choice starts at 2, so "使用本机规则" keeps 2 without an assignment. Any other unknown
                // label becomes -1 and does nothing.
                switch (str) {
                    case "从本地导入":
                        // choice 0 opens the document picker, 1 starts a blank
                        // createGroupActivity, and 2 exports the local rules.
                        choice = 0;
                        break;
                    case "使用本机规则":
                        break;
                    case "创建新订阅":
                        choice = 1;
                        break;
                    default:
                        choice = -1;
                        break;
                }
                switch (choice) {
                    case 0:
                        Intent intent2 = new Intent("android.intent.action.OPEN_DOCUMENT");
                        intent2.addCategory("android.intent.category.OPENABLE");
                        intent2.setType("text/plain");
                        // Mode 7 reaches onResult's default branch, which opens the parsed file in
                        // createGroupActivity for editing rather than importing it.
                        ruleGroupsFragment2.listHelper.launch(intent2, new RuleMenuCallback(ruleGroupsFragment2, 7));
                        return;
                    case 1:
                        // Starts createGroupActivity with no extras, unlike the local-rules path
                        // below, which sets isEdit and a prefilled subscribe.
                        ruleGroupsFragment2.startIntent(new Intent(ruleGroupsFragment2.context, createGroupActivity.class));
                        return;
                    case 2:
                        subscribe subscribe = new subscribe();
                        // Collects every group whose title is not null. It then loads each group's
                        // rules with one query per group, ordered by the sort column ascending,
                        // into that group's rule list.
                        List<ruleGroup> find = LitePal.where("title is not null").find(ruleGroup.class);
                        for (ruleGroup rulegroup : find) {
                            rulegroup.setRuleArrayList(LitePal.where("groupID=?", rulegroup.getGroupID()).order("sort asc").find(rule.class));
                        }
                        // The whole local rule set is packed into one subscribe and sent as an
                        // extra to createGroupActivity in edit mode.
                        subscribe.setGroups((ArrayList) find);
                        Intent intent3 = new Intent(ruleGroupsFragment2.context, createGroupActivity.class);
                        intent3.putExtra("isEdit", true);
                        intent3.putExtra("subscribe", subscribe);
                        ruleGroupsFragment2.startIntent(intent3);
                        return;
                    default:
                        return;
                }
        }
    }

    @Override
    public void onResult(Object result) {
        switch (this.mode) {
            default:
                // In this default branch, mode 7 and any other mode without a case read the picked
                // file and open createGroupActivity in edit mode with the parsed subscription.
                RuleGroupsFragment ruleGroupsFragment2 = this.host;
                ruleGroupsFragment2.getClass();
                ActivityResult activityResult2 = (ActivityResult) result;
                // A cancelled pick, a missing Intent or a missing Uri returns without any message.
                if (activityResult2.resultCode == Activity.RESULT_OK) {
                    Intent intent3 = activityResult2.data;
                    if (intent3 != null) {
                        Uri data2 = intent3.getData();
                        if (data2 != null) {
                            try {
                                // An IOException from opening, reading or closing is caught at the
                                // outer level and turned into the read-failure toast. Any other
                                // Throwable is rethrown after the nested handlers try to close the
                                // reader and the stream, with close failures attached as
                                // suppressed.
                                InputStream openInputStream2 = ruleGroupsFragment2.context.getContentResolver().openInputStream(data2);
                                try {
                                    // InputStreamReader is built without a charset, so the file is
                                    // decoded with the platform default.
                                    BufferedReader bufferedReader2 = new BufferedReader(new InputStreamReader(openInputStream2));
                                    try {
                                        StringBuilder sb2 = new StringBuilder();
                                        while (true) {
                                            // readLine strips each line terminator and the loop
                                            // appends \n after every line. So "a\r\nb" becomes
                                            // "a\nb\n", and an empty file gives an empty string.
                                            String readLine2 = bufferedReader2.readLine();
                                            if (readLine2 == null) {
                                                break;
                                            }
                                            sb2.append(readLine2);
                                            sb2.append("\n");
                                        }
                                        // Both are closed before parsing, so the parse step runs
                                        // with no stream open.
                                        bufferedReader2.close();
                                        openInputStream2.close();
                                        String sb3 = sb2.toString();
                                        try {
                                            // A parse failure passes the exception message to
                                            // AppUtils.showToast and keeps the user on this screen.
                                            subscribe parse2 = SubscribeParser.parse(sb3);
                                            Intent intent4 = new Intent(ruleGroupsFragment2.context, createGroupActivity.class);
                                            intent4.putExtra("isEdit", true);
                                            intent4.putExtra("subscribe", parse2);
                                            ruleGroupsFragment2.startIntent(intent4);
                                            return;
                                        } catch (Exception e4) {
                                            AppUtils.showToast(ruleGroupsFragment2.context, e4.getMessage());
                                            return;
                                        }
                                    } catch (Throwable th5) {
                                        try {
                                            bufferedReader2.close();
                                        } catch (Throwable th6) {
                                            th5.addSuppressed(th6);
                                        }
                                        throw th5;
                                    }
                                } catch (Throwable th7) {
                                    if (openInputStream2 != null) {
                                        try {
                                            openInputStream2.close();
                                        } catch (Throwable th8) {
                                            th7.addSuppressed(th8);
                                        }
                                    }
                                    throw th7;
                                }
                            } catch (IOException e5) {
                                // Prints the trace and shows a fixed read-failure toast; nothing
                                // is parsed or started.
                                e5.printStackTrace();
                                AppUtils.showToast(ruleGroupsFragment2.context, "读取文件失败");
                                return;
                            }
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 4:
                RuleGroupsFragment ruleGroupsFragment3 = this.host;
                ruleGroupsFragment3.getClass();
                // Only the boolean result extra is checked, defaulting to false. resultCode is not
                // read, so a missing Intent or extra leaves the list unchanged.
                Intent intent5 = ((ActivityResult) result).data;
                if (intent5 != null && intent5.getBooleanExtra("result", false)) {
                    ruleGroupsFragment3.refreshGroups();
                    return;
                }
                return;
            case 5:
                RuleGroupsFragment ruleGroupsFragment4 = this.host;
                ruleGroupsFragment4.getClass();
                // Same read-and-parse steps as the default branch, but the parsed subscription
                // goes to inputRulesActivity without isEdit.
                ActivityResult activityResult3 = (ActivityResult) result;
                if (activityResult3.resultCode == Activity.RESULT_OK) {
                    Intent intent6 = activityResult3.data;
                    if (intent6 != null) {
                        Uri data3 = intent6.getData();
                        if (data3 != null) {
                            try {
                                InputStream openInputStream3 = ruleGroupsFragment4.context.getContentResolver().openInputStream(data3);
                                try {
                                    BufferedReader bufferedReader3 = new BufferedReader(new InputStreamReader(openInputStream3));
                                    try {
                                        StringBuilder sb4 = new StringBuilder();
                                        while (true) {
                                            String readLine3 = bufferedReader3.readLine();
                                            if (readLine3 == null) {
                                                break;
                                            }
                                            sb4.append(readLine3);
                                            sb4.append("\n");
                                        }
                                        bufferedReader3.close();
                                        openInputStream3.close();
                                        try {
                                            subscribe parse3 = SubscribeParser.parse(sb4.toString());
                                            Intent intent7 = new Intent(ruleGroupsFragment4.context, inputRulesActivity.class);
                                            intent7.putExtra("subscribe", parse3);
                                            ruleGroupsFragment4.startIntent(intent7);
                                            return;
                                        } catch (Exception e6) {
                                            AppUtils.showToast(ruleGroupsFragment4.context, e6.getMessage());
                                            return;
                                        }
                                    } catch (Throwable th9) {
                                        try {
                                            bufferedReader3.close();
                                        } catch (Throwable th10) {
                                            th9.addSuppressed(th10);
                                        }
                                        throw th9;
                                    }
                                } catch (Throwable th11) {
                                    if (openInputStream3 != null) {
                                        try {
                                            openInputStream3.close();
                                        } catch (Throwable th12) {
                                            th11.addSuppressed(th12);
                                        }
                                    }
                                    throw th11;
                                }
                            } catch (IOException e7) {
                                e7.printStackTrace();
                                AppUtils.showToast(ruleGroupsFragment4.context, "读取文件失败");
                                return;
                            }
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    @Override
    public void onInput(String str) {
        switch (this.mode) {
            case 0:
            default:
                // In this default branch, modes 0 and 6 and any mode without a case treat the text
                // as a subscription link and fetch it.
                RuleGroupsFragment ruleGroupsFragment = this.host;
                ruleGroupsFragment.getClass();
                if (!str.startsWith("http")) {
                    AppUtils.showToast(ruleGroupsFragment.context, "请输入订阅网址");
                    return;
                }
                DialogHelper dialogHelper = DialogHelper.getInstance();
                BaseActivity contextHolder = ruleGroupsFragment.context;
                // Any earlier progress dialog is dismissed first, so progressDialog holds only the
                // new one. It is not cancelable, so it stays up until something calls dismiss on
                // it.
                dialogHelper.dismissProgress();
                dialogHelper.progressDialog = new ProgressDialog(contextHolder, R.style.RulesProgressDialog);
                ((ProgressDialog) dialogHelper.progressDialog).setMessage("正在获取订阅");
                ((ProgressDialog) dialogHelper.progressDialog).setCancelable(false);
                ((ProgressDialog) dialogHelper.progressDialog).show();
                // The fetch outcome goes to SubscribeCallback, which posts the parsed subscription
                // or the error through the fragment's handler.
                HttpClient.getInstance().get(str, new SubscribeCallback(ruleGroupsFragment));
                return;
            case 3:
                RuleGroupsFragment ruleGroupsFragment2 = this.host;
                ruleGroupsFragment2.getClass();
                // The group id is the current time in milliseconds as a decimal string, and the
                // title is the typed text without checks. refreshGroups reloads the list to show
                // the new group.
                new ruleGroup(String.valueOf(System.currentTimeMillis()), str).save();
                ruleGroupsFragment2.refreshGroups();
                return;
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        RuleGroupsFragment ruleGroupsFragment = this.host;
        ruleGroupsFragment.getClass();
        // Items are matched by their visible title text, so a title that differs from these labels
        // falls to default and does nothing.
        String title = menuItem.getTitle().toString();
        title.getClass();
        switch (title) {
            case "分享规则":
                // These option labels must match the mode 1 switch in onOptionSelected.
                new OptionsDialog(ruleGroupsFragment.context, new String[]{"创建新订阅", "从本地导入", "使用本机规则"}, "选择一种方式", new RuleMenuCallback(ruleGroupsFragment, 1)).show();
                // Returns false on every path, whether or not the title matched.
                return false;
            case "拖动排序":
                // Opens sortActivity without extras, unlike the per-item sort in
                // RuleActionCallback, which passes groupID, isGroup and groupTitle.
                ruleGroupsFragment.startIntent(new Intent(ruleGroupsFragment.context, sortActivity.class));
                return false;
            case "规则投稿":
                DialogHelper dialogHelper = DialogHelper.getInstance();
                BaseActivity contextHolder = ruleGroupsFragment.context;
                // SubscribeCallback serves here as the dialog callback; its onConfirm handles the
                // confirm button.
                SubscribeCallback contributeCallback = new SubscribeCallback(ruleGroupsFragment);
                dialogHelper.getClass();
                DialogHelper.showConfirmDialog(contextHolder, contributeCallback, "规则投稿", "如果您发现了优质的网站，请在公众号后台私信投稿哦！", "关注公众号", "取消", "", true);
                return false;
            default:
                return false;
        }
    }
}
