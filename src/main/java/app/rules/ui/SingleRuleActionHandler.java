/*
 * Serves two actions of the single-rule editor. onConfirm opens urlBrowseActivity on the URL typed
 * in the editor, with {keyword} replaced by a fixed sample word, as a visit test. onSmartRecognize
 * opens an input dialog asking for a pasted search URL and passes the answer to a
 * MultiActionListener built with this handler and the value 7. The negative and neutral callbacks
 * do nothing.
 */
package app.rules.ui;

import android.content.Intent;

import app.action.RuleActionListener;
import app.adapter.DialogCallback;
import app.adapter.DialogHelper;
import app.ui.MultiActionListener;
import com.elderex.search.browse.urlBrowseActivity;
import com.elderex.search.rules.createSingleRuleActivity;

public final class SingleRuleActionHandler implements RuleActionListener, DialogCallback {
    public final createSingleRuleActivity activity;

    public SingleRuleActionHandler(createSingleRuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        createSingleRuleActivity createsinglerueactivity = this.activity;
        Intent intent = new Intent(createsinglerueactivity.context, urlBrowseActivity.class);
        intent.putExtra("url", createsinglerueactivity.binding.urlInput.getText().toString().replace("{keyword}", "你好"));
        intent.putExtra("title", "访问测试");
        createsinglerueactivity.startActivity(intent);
    }

    @Override
    public void onSmartRecognize(String str) {
        DialogHelper.getInstance().showInputDialog(this.activity.context, "智能识别", "请输入网址", "", "请先在您需要识别的网站中搜索abcd，然后复制完整网址，然后粘贴到这里", new MultiActionListener(7, this));
    }

    @Override
    public void onNegative() {
    }

    @Override
    public void onNeutral() {
    }

}
