/*
 * Robolectric tests of createSingleRuleActivity, the form that creates or edits one search rule.
 * Shared helpers come from RulesTest by static import, and init runs before each test. The first
 * test walks save's checks in the order they fire, one error at a time. The second opens the form
 * on a stored rule and covers the URL test button, the recognize-URL hint, the help item and
 * saving an edit.
 */
package com.elderex.search.rules;

import static com.elderex.search.rules.RulesTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import com.elderex.search.browse.urlBrowseActivity;
import com.elderex.search.database.rule;
import com.elderex.search.database.ruleGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue 5, job 6: the rule editor. */
@RunWith(RobolectricTestRunner.class)
public class RuleEditorTest {
    @Before
    public void setUp() {
        init();
    }

    /**
     * getError can be null; String.valueOf turns that into "null", so a failed assertion shows a
     * readable value.
     */
    private static String error(com.google.android.material.textfield.TextInputLayout layout) {
        return String.valueOf(layout.getError());
    }

    @Test
    public void saveChecksTitleThenUrlThenItsPrefixThenTheGroupAndStoresTheRule() {
        createSingleRuleActivity editor = Robolectric.buildActivity(createSingleRuleActivity.class).setup().get();
        // With an empty form, the title error comes first.
        editor.binding.saveButton.performClick();
        assertEquals("请输入规则名字", error(editor.binding.inputLayout));

        editor.binding.titleInput.setText("必应");
        editor.binding.saveButton.performClick();
        assertEquals("请输入规则URL", error(editor.binding.urlLayout));

        // A non-http scheme passes the empty check but fails the prefix check.
        editor.binding.urlInput.setText("ftp://127.0.0.1/s");
        editor.binding.saveButton.performClick();
        assertEquals("规则URL格式错误", error(editor.binding.urlLayout));

        editor.binding.urlInput.setText("http://127.0.0.1/s?q={keyword}");
        editor.binding.saveButton.performClick();
        // With a valid title and URL, save stops at the group: an alert asks for one, and nothing
        // is stored.
        idle();
        assertEquals("请先选择分组", alertMessage());
        assertEquals(0, LitePal.findAll(rule.class).size());

        // The group chip offers the stored groups and "创建新分组", which stores a new one.
        group("g1", "网页", 1);
        editor.binding.groupChip.performClick();
        idle();
        chooseOption("创建新分组");
        input("新组");
        // Reading the new group back from the store proves the option saved it before any rule is
        // saved.
        ruleGroup created = LitePal.where("title = ?", "新组").findFirst(ruleGroup.class);
        assertEquals("新组", editor.binding.groupChip.getText().toString());

        // Save now passes every check: the rule gets the new group's id, and the activity returns
        // RESULT_OK with result true and finishes.
        editor.binding.saveButton.performClick();
        rule saved = LitePal.where("title = ?", "必应").findFirst(rule.class);
        assertEquals(created.getGroupID(), saved.getGroupID());
        assertEquals("http://127.0.0.1/s?q={keyword}", saved.getUrl());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertTrue(shadowOf(editor).getResultIntent().getBooleanExtra("result", false));
        assertTrue(editor.isFinishing());
    }

    @Test
    public void editModeFillsTheFormTestsTheUrlRecognisesASearchUrlAndShowsHelp() {
        ruleGroup web = group("g1", "网页", 1);
        rule stored = rule(web, "r1", "甲", "http://127.0.0.1/a?q={keyword}", 1);
        // The editor receives the stored rule as a serializable extra, together with isEdit true.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), createSingleRuleActivity.class)
                .putExtra("rule", stored).putExtra("isEdit", true);
        createSingleRuleActivity editor = Robolectric.buildActivity(createSingleRuleActivity.class, intent).setup().get();
        assertEquals("甲", editor.binding.titleInput.getText().toString());
        assertEquals("网页", editor.binding.groupChip.getText().toString());
        // In edit mode the button named deleteButton is visible; the checks below show that its
        // visibility follows the URL prefix.
        assertEquals(View.VISIBLE, editor.binding.deleteButton.getVisibility());

        // The test button shows only while the URL starts with "http".
        editor.binding.urlInput.setText("127.0.0.1");
        assertEquals(View.GONE, editor.binding.deleteButton.getVisibility());
        editor.binding.urlInput.setText("https://127.0.0.1/t?q={keyword}");
        assertEquals(View.VISIBLE, editor.binding.deleteButton.getVisibility());
        // Pressing it and confirming opens urlBrowseActivity with {keyword} replaced by 你好, so the
        // URL ends in q=你好.
        editor.binding.deleteButton.performClick();
        idle();
        press(AlertDialog.BUTTON_POSITIVE);
        Intent visit = shadowOf(editor).getNextStartedActivity();
        assertEquals(urlBrowseActivity.class.getName(), visit.getComponent().getClassName());
        assertEquals("https://127.0.0.1/t?q=你好", visit.getStringExtra("url"));

        // "智能识别" in the hint takes a URL searched with abcd.
        Spanned hint = (Spanned) editor.binding.urlHint.getText();
        // Invokes the hint's first ClickableSpan directly, as a tap on that span would.
        hint.getSpans(0, hint.length(), ClickableSpan.class)[0].onClick(editor.binding.urlHint);
        idle();
        input("https://127.0.0.1/find?wd=abcd&p=1");
        // The pasted URL searched for abcd, so abcd becomes {keyword} and the other parameters
        // stay: wd=abcd&p=1 becomes wd={keyword}&p=1.
        assertEquals("https://127.0.0.1/find?wd={keyword}&p=1", editor.binding.urlInput.getText().toString());

        clickText(editor.binding.toolbar, "说明");
        // The toolbar's help item starts a page whose address is passed in the url extra.
        assertEquals("https://help.example/rules", shadowOf(editor).getNextStartedActivity().getStringExtra("url"));

        // Saving in edit mode updates r1 in place: there is still one rule, now holding the
        // recognized URL.
        editor.binding.saveButton.performClick();
        assertEquals(1, LitePal.findAll(rule.class).size());
        assertEquals("https://127.0.0.1/find?wd={keyword}&p=1", LitePal.where("ruleID = ?", "r1").findFirst(rule.class).getUrl());
    }
}
