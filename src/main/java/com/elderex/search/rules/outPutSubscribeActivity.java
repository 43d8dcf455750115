/*
 * Edits a subscription's title, URL, author and version and turns it into a marked-up JSON string.
 * onCreate verifies that every view in the layout exists, then fills the fields in one of two
 * ways. If the incoming subscription has an empty title, it uses the last draft stored in MMKV;
 * otherwise it uses the subscription itself. validateInputs and buildSubscribeJson take no
 * arguments and rely on binding and subscription having been set by onCreate. buildSubscribeJson
 * renumbers the subscription's groups and rules in place and assigns their IDs, records the
 * entered values as the next draft, and returns the JSON.
 */
package com.elderex.search.rules;

import com.elderex.search.R;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import base.BaseActivity;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.elderex.search.database.rule;
import com.elderex.search.database.ruleGroup;
import com.elderex.search.entity.subscribe;
import com.tencent.mmkv.MMKV;

import databinding.OutputSubscribeBinding;

import app.rules.ui.SubscribeExportClickListener;

import util.GsonHolder;

import java.util.Random;

public class outPutSubscribeActivity extends BaseActivity {
    public OutputSubscribeBinding binding;
    public subscribe subscription = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 绑定布局文件，缺少任何一个控件都会抛出异常
        View view = getLayoutInflater().inflate(R.layout.activity_out_put_subscribe, null, false);
        // Several views (bottom_bar, scroll_view and the url, user and version layouts) are only
        // checked for presence and never kept. id holds the last looked-up ID so that the
        // exception names the missing view.
        int id = R.id.bottom_bar;
        if ((LinearLayout) ViewBindings.findChildViewById(view, id) != null) {
            id = R.id.btn_save;
            MaterialButton saveButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (saveButton != null) {
                id = R.id.btn_share;
                MaterialButton exportButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                if (exportButton != null) {
                    id = R.id.scroll_view;
                    if ((NestedScrollView) ViewBindings.findChildViewById(view, id) != null) {
                        id = R.id.title;
                        AppCompatAutoCompleteTextView titleInput = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(view, id);
                        if (titleInput != null) {
                            id = R.id.title_layout;
                            TextInputLayout titleLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                            if (titleLayout != null) {
                                id = R.id.toolbar;
                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                                if (toolbar != null) {
                                    id = R.id.url_input;
                                    AppCompatAutoCompleteTextView urlInput = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(view, id);
                                    if (urlInput != null) {
                                        id = R.id.url_layout;
                                        if ((TextInputLayout) ViewBindings.findChildViewById(view, id) != null) {
                                            id = R.id.user_input;
                                            AppCompatAutoCompleteTextView authorInput = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(view, id);
                                            if (authorInput != null) {
                                                id = R.id.user_layout;
                                                if ((TextInputLayout) ViewBindings.findChildViewById(view, id) != null) {
                                                    id = R.id.version_input;
                                                    AppCompatAutoCompleteTextView versionInput = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(view, id);
                                                    if (versionInput != null) {
                                                        id = R.id.version_layout;
                                                        if ((TextInputLayout) ViewBindings.findChildViewById(view, id) != null) {
                                                            ConstraintLayout root = (ConstraintLayout) view;
                                                            binding = new OutputSubscribeBinding(root, saveButton, exportButton, titleInput,
                                                                    titleLayout, toolbar, urlInput, authorInput, versionInput);
                                                            setContentView(root);

                                                            // 获取传递的订阅信息
                                                            subscription = (subscribe) getIntent().getSerializableExtra("subscribe");

                                                            // 判断是新建还是更新
                                                            if (subscription.getTitle().isEmpty()) {
                                                                // 新建模式，预填充草稿信息
                                                                binding.titleInput.setText(MMKV.defaultMMKV().decodeString("draft_title"));
                                                                binding.urlInput.setText(MMKV.defaultMMKV().decodeString("draft_url"));
                                                                binding.authorInput.setText(MMKV.defaultMMKV().decodeString("draft_user"));
                                                                // The draft version falls back to 1 when no int has
                                                                // been stored under "draft_version".
                                                                binding.versionInput.setText(String.valueOf(MMKV.defaultMMKV().decodeInt("draft_version", 1)));
                                                            } else {
                                                                // 更新模式
                                                                binding.titleInput.setText(subscription.getTitle());
                                                                binding.urlInput.setText(subscription.getUrl());
                                                                binding.authorInput.setText(subscription.getAuthor());
                                                                // The version is an int shown as text, and
                                                                // buildSubscribeJson parses it back with parseInt.
                                                                binding.versionInput.setText(String.valueOf(subscription.getVersion()));
                                                            }


                                                            // All three handlers use
                                                            // SubscribeExportClickListener with the activity,
                                                            // told apart by the integer argument: 0 for
                                                            // navigation, 1 for save and 2 for share.
                                                            binding.toolbar.setNavigationOnClickListener(new SubscribeExportClickListener(this, 0));
                                                            binding.saveButton.setOnClickListener(new SubscribeExportClickListener(this, 1));
                                                            binding.exportButton.setOnClickListener(new SubscribeExportClickListener(this, 2));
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
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    // 验证输入是否有效
    public final boolean validateInputs() {
        // Checks run in order and stop at the first empty field, so at most one error is set per
        // call. For example, title "News" with an empty author sets the author error and never
        // inspects the version. The title error goes on its TextInputLayout and the other two on
        // the text fields themselves; the URL is allowed to be empty.
        if (binding.titleInput.getText().toString().isEmpty()) {
            binding.titleLayout.setError("请输入订阅名字");
            return false;
        }
        if (binding.authorInput.getText().toString().isEmpty()) {
            binding.authorInput.setError("请输入作者名字");
            return false;
        }
        if (binding.versionInput.getText().toString().isEmpty()) {
            binding.versionInput.setError("请输入版本代号");
            return false;
        }
        return true;
    }

    // 构建订阅信息JSON
    public final String buildSubscribeJson() {
        // Rewrites sort values to match the current list order: groups get 0, 1, 2 and so on, and
        // each group's rules restart at 0. With groups A (r1, r2) and B (r3), this gives A=0,
        // r1=0, r2=1, B=1, r3=0. All changes here are made to the subscription object before it is
        // serialized, so they all appear in the JSON.
        int group_sort = 0;
        for (ruleGroup group : subscription.getGroups()) {
            group.setSort(group_sort++);
            int rule_sort = 0;
            for (rule rule : group.getRuleArrayList()) {
                rule.setSort(rule_sort++);
            }
        }
        // 设置订阅信息
        subscription.setTitle(binding.titleInput.getText().toString());
        subscription.setAuthor(binding.authorInput.getText().toString());
        // The version text must be a decimal integer; parseInt throws NumberFormatException for
        // text such as "1.2".
        subscription.setVersion(Integer.parseInt(binding.versionInput.getText().toString()));




        //增加各种id
        if (subscription.getAuthorID() == null || subscription.getAuthorID().isEmpty()) {
            //判断原有group是否存在id，如果存在赋予当前id
            if (subscription.getGroups().get(0).getAuthorID() != null && !subscription.getGroups().get(0).getAuthorID().isEmpty()) {
                // When the subscription has no author ID, the first group's non-empty author ID is
                // reused. This get(0) needs at least one group; an empty group list throws
                // IndexOutOfBoundsException.
                subscription.setAuthorID(subscription.getGroups().get(0).getAuthorID());
            } else {
                // A new ID is the current time in milliseconds plus a random value from 0 to
                // 99999, written as a decimal string; for example, 1000 ms plus 42 gives "1042".
                subscription.setAuthorID(String.valueOf(System.currentTimeMillis() + new Random().nextInt(100000)));
            }
        }
        // The update time is stamped on every build, so it changes even when no field did.
        subscription.setUpdatetime(System.currentTimeMillis());
        subscription.setUrl(binding.urlInput.getText().toString());
        for (ruleGroup group : subscription.getGroups()) {
            // Only groups without an ID get a new one, so existing group IDs stay the same across
            // exports. The subscription's author ID is then copied onto every group, replacing
            // whatever the group held.
            if (group.getGroupID() == null || group.getGroupID().isEmpty()) {
                group.setGroupID(String.valueOf(System.currentTimeMillis() + new Random().nextInt(100000)));
            }
            group.setAuthorID(subscription.getAuthorID());
            for (rule rule : group.getRuleArrayList()) {
                if (rule.getRuleID() == null || rule.getRuleID().isEmpty()) {
                    rule.setRuleID(String.valueOf(System.currentTimeMillis() + new Random().nextInt(100000)));
                }
                // Each rule's group ID and author ID are overwritten from its enclosing group and
                // the subscription, so after this loop every rule points at the group it sits in.
                rule.setGroupID(group.getGroupID());
                rule.setAuthorID(subscription.getAuthorID());
            }
        }


        // These values, just written into the subscription, become the draft that onCreate
        // pre-fills the next time a subscription with an empty title is opened; the version is
        // stored as an int.
        MMKV.defaultMMKV().encode("draft_title", subscription.getTitle());
        MMKV.defaultMMKV().encode("draft_url", subscription.getUrl());
        MMKV.defaultMMKV().encode("draft_user", subscription.getAuthor());
        MMKV.defaultMMKV().encode("draft_version", subscription.getVersion());

        // 将规则转换为JSON格式
        String json = GsonHolder.getGson().toJson(subscription);

        // 添加水印标记
        String jsonWithWatermark = "<JSON>" + json + "</JSON>";
        // Writes the full wrapped JSON to standard output on every call.
        System.out.println("json = " + jsonWithWatermark);
        // The result is the Gson JSON of the subscription between "<JSON>" and "</JSON>", so a
        // consumer has to remove the 6-character prefix and the 7-character suffix before parsing
        // it as JSON.
        return jsonWithWatermark;
    }
}
