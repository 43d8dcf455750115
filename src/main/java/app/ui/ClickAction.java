/*
 * Routes view clicks by an integer action code, casting the stored target to the type that code
 * expects. The codes cover clearing a text field, toggling a dropdown, toggling password masking,
 * finishing several activities, opening a URI in an external viewer, showing a rule-creation menu
 * and retrying a page load. Any code not listed falls to the default branch, which treats the
 * target as an action panel. A code paired with a target of the wrong type fails with a
 * ClassCastException at click time.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import app.adapter.OptionsDialog;
import app.browse.ExternalLinkPrompt;
import app.panel.ActionPanel;
import app.rule.ui.RuleGroupsFragment;
import app.rule.ui.RuleMenuCallback;
import app.search.web.BrowserWebClient;
import app.search.web.WebSearchFragment;

import com.elderex.search.browse.htmlActivity;
import com.elderex.search.browse.urlBrowseActivity;
import com.elderex.search.rules.managerActivity;
import com.elderex.search.search.historyActivity;
import com.elderex.search.search.preview.previewActivity;
import com.elderex.search.setting.aboutActivity;
import com.elderex.search.setting.openSourceLibraryActivity;
import com.elderex.search.setting.settingActivity;

public final class ClickAction implements View.OnClickListener {

    /**
     * The runtime type of this object must match the action code stored with it.
     */
    public final Object target;
    public final int action;

    public ClickAction(final int action, final Object target) {
        this.action = action;
        this.target = target;
    }



    @Override
    public final void onClick(final View view) {
        final Object obj = target;
        switch (action) {
            case 0: {
                final ClearTextEndIconDelegate delegate = (ClearTextEndIconDelegate) obj;
                if (delegate.editText != null) {
                    final Editable text = delegate.editText.getText();
                    if (text != null) {
                        // The editable is cleared in place, and the icon state is then refreshed
                        // so the clear icon reacts to the now-empty text.
                        text.clear();
                    }
                    delegate.refreshIconState();
                }
                break;
            }
            case 1: {
				((DropdownField)obj).toggleDropdown();
                break;
            }
            case 2: {
                final PasswordField field = (PasswordField) obj;
                final TextView editText = field.editText;
                if (editText != null) {
                    // The caret index is read before the masking swap and restored after it; for
                    // example, a caret at 5 returns to 5, and a negative index is not restored.
                    final int selectionEnd = editText.getSelectionEnd();
                    // Masked text is unmasked by removing the method; any other state, including
                    // no method at all, becomes masked.
                    if (field.editText != null && field.editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        field.editText.setTransformationMethod(null);
                    } else {
                        field.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        field.editText.setSelection(selectionEnd);
                    }
                    field.refreshIconState();
                    break;
                }
                break;
            }
            case 3: {
                ((htmlActivity) obj).finish();
                break;
            }
            case 4: {
                final ExternalLinkPrompt prompt = (ExternalLinkPrompt) obj;
                prompt.getClass();
                // The activity's shareId is parsed as the URI of a generic VIEW intent, so the
                // system picks the app that handles it.
                final Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                final urlBrowseActivity activity = prompt.activity;
                intent.setData(Uri.parse(activity.shareId));
                activity.context.startActivity(intent);
                break;
            }
            case 5: {
                ((com.google.android.material.datepicker.l_2) obj).P();
                throw null;
            }
            case 6: {
                final RuleGroupsFragment ruleGroupsFragment = (RuleGroupsFragment) obj;
                ruleGroupsFragment.getClass();
                // The dialog offers four options (create group, create rule, local import, link
                // import), and the callback with code 2 receives the choice.
                new OptionsDialog(ruleGroupsFragment.context, new String[]{"创建分组", "创建规则", "本地导入", "链接导入"}, "", new RuleMenuCallback(ruleGroupsFragment, 2)).show();
                break;
            }
            case 7: {
                ((managerActivity) obj).finish();
                break;
            }
            case 8: {
                ((historyActivity) obj).finish();
                break;
            }
            // Retry: reloads the page and hides the error overlay. The overlay is INVISIBLE, not
            // GONE, so it still keeps its layout space.
            case 9: {
                final WebSearchFragment webSearchFragment = (WebSearchFragment) obj;
                webSearchFragment.binding.webView.reload();
                webSearchFragment.binding.errorView.setVisibility(View.INVISIBLE);
                break;
            }
            case 10: {
                final BrowserWebClient webClient = (BrowserWebClient) obj;
                webClient.getClass();
                final Intent intent2 = new Intent();
                intent2.setAction("android.intent.action.VIEW");
                final WebSearchFragment page = webClient.page;
                // The page's pendingTitle is parsed as the URI to view, in the same way as the
                // external open in case 4.
                intent2.setData(Uri.parse(page.pendingTitle));
                page.context.startActivity(intent2);
                break;
            }
            case 11: {
                ((previewActivity) obj).finish();
                break;
            }
            case 12: {
                ((aboutActivity) obj).finish();
                break;
            }
            case 13: {
                ((openSourceLibraryActivity) obj).finish();
                break;
            }
            case 14: {
                ((settingActivity) obj).finish();
                break;
            }
            default: {
                // The panel's action view is clicked programmatically only when it exists; the
                // controller is closed either way.
                final ActionPanel panel = (ActionPanel) obj;
                final View actionView = panel.holder.actionView;
                if (actionView != null) {
                    actionView.callOnClick();
                }
                panel.controller.close();
                break;
            }
        }
    }

}
