/*
 * Shows the policy prompt with two linked phrases and agree and disagree buttons. onCreate checks
 * eight views in the inflated layout and keeps the message and both buttons in an ActivityHelper.
 * It turns two phrases in the message into colored clickable text and gives each button its own
 * PolicyListener. No toolbar or back handler is set on this screen.
 */
package com.elderex.search.setting;

import com.elderex.search.R;
import binding.ActivityHelper;

import views.ViewFinder;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import base.BaseActivity;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import app.ui.MultiActionListener;

import message.MessageUtils;

import settings.PolicyListener;

public class policyActivity extends BaseActivity {
    public ActivityHelper binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_policy, null, false);
        // id is set before each lookup, so a missing view makes the exception name that resource;
        // for example, a null policy_tip gives R.id.policy_tip. Only the message and the two
        // buttons are kept.
        int id = R.id.policy_message;
        TextView messageView = (TextView) ViewFinder.findChildViewById(view, R.id.policy_message);
        if (messageView != null) {
            id = R.id.policy_disagree;
            MaterialButton disagreeButton = (MaterialButton) ViewFinder.findChildViewById(view, R.id.policy_disagree);
            if (disagreeButton != null) {
                id = R.id.policy_agree;
                MaterialButton agreeButton = (MaterialButton) ViewFinder.findChildViewById(view, R.id.policy_agree);
                if (agreeButton != null) {
                    id = R.id.policy_logo;
                    if ((ShapeableImageView) ViewFinder.findChildViewById(view, R.id.policy_logo) != null) {
                        id = R.id.policy_title;
                        if ((TextView) ViewFinder.findChildViewById(view, R.id.policy_title) != null) {
                            id = R.id.policy_buttons;
                            if ((LinearLayout) ViewFinder.findChildViewById(view, R.id.policy_buttons) != null) {
                                id = R.id.scroll_view;
                                if ((NestedScrollView) ViewFinder.findChildViewById(view, R.id.scroll_view) != null) {
                                    id = R.id.policy_tip;
                                    if ((TextView) ViewFinder.findChildViewById(view, R.id.policy_tip) != null) {
                                        ConstraintLayout layout = (ConstraintLayout) view;
                                        // binding.first is the message, second is the disagree
                                        // button and third is the agree button, in the order
                                        // passed here.
                                        binding = new ActivityHelper(layout, messageView, disagreeButton, agreeButton, 15);
                                        setContentView(layout);

                                        // Both phrases appear word for word in the message text.
                                        // They take mainThemeColor, or -1 (opaque white) when that
                                        // attribute is missing, and they share one
                                        // MultiActionListener.
                                        MessageUtils.setClickableText((TextView) binding.first, "以上权限您可以随时在系统设置中开启或关闭，我们更新完善了《用户协议》与《隐私政策》，进入App前请仔细阅读，如您不同意该协议，您将进入仅浏览模式，该模式下您将无法注册或登录", new String[]{"隐私政策", "用户协议"}, MaterialColors.getColor(context, R.attr.mainThemeColor, -1), new MultiActionListener(11, this));

                                        ((MaterialButton) binding.third).setOnClickListener(new PolicyListener(this, 0));
                                        ((MaterialButton) binding.second).setOnClickListener(new PolicyListener(this, 1));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String s = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(s);
    }
}
