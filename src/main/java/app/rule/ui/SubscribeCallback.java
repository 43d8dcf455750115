/*
 * Connects the rule-group screen to two outside events. As an HttpCallback, it parses a downloaded
 * subscription and posts either the result or the error to the fragment's handler. As a
 * DialogCallback, it answers the contribution dialog's confirm button by copying a name to the
 * clipboard and opening an app if one is installed. The negative and neutral buttons do nothing.
 */
package app.rule.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;

import com.bumptech.glide.AppUtils;
import com.elderex.search.entity.subscribe;

import app.adapter.DialogCallback;

import dispatch.PostedTask;
import app.net.HttpResponse;
import network.HttpCallback;
import parser.SubscribeParser;
import app.task.UiTask;

import java.io.IOException;

public final class SubscribeCallback implements HttpCallback, DialogCallback {
    public final RuleGroupsFragment activity;

    public SubscribeCallback(RuleGroupsFragment ruleGroupsFragment) {
        this.activity = ruleGroupsFragment;
    }

    @Override
    public void onConfirm() {
        RuleGroupsFragment ruleGroupsFragment = this.activity;
        AppUtils.showToast(ruleGroupsFragment.context, "复制公众号名字成功，快去关注吧！");
        Intent launchIntentForPackage = ruleGroupsFragment.context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        ((ClipboardManager) ruleGroupsFragment.context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("公众号", "示例公众号"));
        if (launchIntentForPackage != null) {
            ruleGroupsFragment.startIntent(launchIntentForPackage);
        }
    }

    @Override
    public void onError(IOException iOException) {
        // The IOException itself is not passed on; only this callback reaches the posted task.
        this.activity.handler.post(new UiTask(11, this));
    }

    @Override
    public void onNegative() {
    }

    @Override
    public void onNeutral() {
    }

    @Override
    public void onResponse(HttpResponse httpResponse) {
        RuleGroupsFragment ruleGroupsFragment = this.activity;
        try {
            // The catch covers both reading the body and parsing, so either failure posts the
            // exception with 4 instead of the parsed subscribe with 3.
            String readString = httpResponse.body.string();
            ruleGroupsFragment.getClass();
            subscribe parse = SubscribeParser.parse(readString);
            ruleGroupsFragment.handler.post(new PostedTask(this, 3, parse));
        } catch (Exception e3) {
            ruleGroupsFragment.handler.post(new PostedTask(this, 4, e3));
        }
    }
}
