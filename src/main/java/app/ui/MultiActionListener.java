/*
 * Implements several callback interfaces in one class and picks behaviour from the action code and
 * the stored target's type. An option choice opens the privacy policy or the user agreement. A
 * content commit forwards IME-supplied content to an edit text. A result either goes to a waiting
 * callback or is parked in LiveData. Recognised input fills a rule URL field. Menu clicks dispatch
 * on item titles for the browse, home, rule-import and about screens. Every path casts the target,
 * so the code and target must be paired correctly at construction.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import helper.ActivityHelper;
import app.adapter.DialogHelper;
import app.adapter.InputCallback;
import app.adapter.MultiTypeAdapter;
import app.content.InputContent;
import app.core.ContentBuilder;
import app.core.LegacyContentBuilder;
import app.core.ViewSupport;
import app.input.CommitContentListener;
import app.metadata.TaggedDispatcher;
import app.result.ActivityResult;
import app.result.ResultListener;
import app.rule.ui.HomeFragment;
import app.rule.ui.RuleGroupsFragment;
import app.rules.ui.SingleRuleActionHandler;
import app.text.LinkClickListener;
import app.browser.BrowserHelper;
import app.widget.ContentEditText;
import app.widget.MenuItemListener;

import com.elderex.search.browse.urlBrowseActivity;
import com.elderex.search.rules.createSingleRuleActivity;
import com.elderex.search.rules.inputRulesActivity;
import com.elderex.search.setting.aboutActivity;
import com.elderex.search.setting.policyActivity;
import com.elderex.search.setting.settingActivity;

public final class MultiActionListener implements LinkClickListener, ResultListener, MenuItemListener, InputCallback, CommitContentListener
{
	public final Object target;
	public final int action;

	public MultiActionListener(final int action, final Object target) {
		this.action = action;
		this.target = target;
	}

	@Override
	public void onOptionSelected(final String s) {
		final policyActivity policyActivity = (policyActivity) this.target;
		policyActivity.getClass();
		// Any option whose text contains the privacy-policy title opens that page; every other
		// option opens the user agreement. Both open in the in-app browse activity with title and
		// url extras.
		if (s.contains("隐私政策")) {
			final Intent intent = new Intent(policyActivity.context, urlBrowseActivity.class);
			intent.putExtra("title", "隐私政策");
			intent.putExtra("url", "https://www.app-docs.example/search/doc/privacyagreement");
			policyActivity.context.startActivity(intent);
		}
		else {
			final Intent intent2 = new Intent(policyActivity.context, urlBrowseActivity.class);
			intent2.putExtra("title", "用户协议");
			intent2.putExtra("url", "https://www.app-docs.example/search/doc/useragreement");
			policyActivity.context.startActivity(intent2);
		}
	}

	public boolean onCommitContent(final TaggedDispatcher taggedDispatcher, final int flags, Bundle bundle) {
		// On API 25 and later, flag bit 0x1 asks for read permission on the content URI before
		// use; if that request throws, the commit is refused by returning false.
		if (Build.VERSION.SDK_INT >= 25 && (flags & 0x1) != 0x0) {
			try {
				((InputContent) taggedDispatcher.target).requestPermission();
			}
			catch (final Exception ex) {
				Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", ex);
				return false;
			}
			final Parcelable parcelable = (Parcelable) ((InputContent) taggedDispatcher.target).unwrap();
			// The caller's bundle is copied rather than changed before the content info is added;
			// a null bundle starts a new empty one.
			if (bundle == null) {
				bundle = new Bundle();
			}
			else {
				bundle = new Bundle(bundle);
			}
			bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
		}
		final InputContent content = (InputContent) taggedDispatcher.target;
		// The clip holds a single item built from the content URI, under the content's
		// description.
		final ClipData clipData = new ClipData(((InputContent) taggedDispatcher.target).getDescription(), new ClipData.Item(content.getContentUri()));
		ContentBuilder builder;
		// API 31 and later use the platform-backed builder, while older releases fill the legacy
		// builder's fields directly; both get the same value 2.
		if (Build.VERSION.SDK_INT >= 31) {
			builder = new app.core.PlatformContentBuilder(clipData, 2);
		}
		else {
			builder = new LegacyContentBuilder();
			((LegacyContentBuilder) builder).clip = clipData;
			((LegacyContentBuilder) builder).flags = 2;
		}
		builder.setLinkUri(content.getLinkUri());
		builder.setExtras(bundle);
		// Success is reported only when receiveContent returns null; any non-null return makes the
		// commit report false.
		return ViewSupport.receiveContent((ContentEditText) this.target, builder.build()) == null;
	}

	@Override
	public void onResult(final Object o) {
		switch (action) {
			case 3:
				final ActivityHelper helper = (ActivityHelper) this.target;
				// A waiting callback receives the result once and is then cleared, so later
				// results go to LiveData. With no callback, the result is stored in a
				// MutableLiveData created on first need, replacing any earlier value; setValue
				// requires the main thread.
				final ResultListener callback = (ResultListener) helper.callback;
				if (callback != null) {
					callback.onResult(o);
					helper.callback = null;
				}
				else {
					if (helper.pendingResult == null) {
						helper.pendingResult = new androidx.lifecycle.MutableLiveData();
					}
					((androidx.lifecycle.MutableLiveData) helper.pendingResult).setValue(o);
				}
				break;
			default:
				final ActivityResult activityResult = (ActivityResult) o;
				final MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) this.target;
				multiTypeAdapter.getClass();
				final Intent data = activityResult.data;
				// Groups reload only when the returned intent carries a true "result" extra; a
				// missing intent or extra leaves the list as it is.
				if (data != null && data.getBooleanExtra("result", false)) {
					((RuleGroupsFragment) multiTypeAdapter.host).refreshGroups();
				}
				break;
		}
	}

	@Override
	public void onInput(final String s) {
		final createSingleRuleActivity activity = ((SingleRuleActionHandler) this.target).activity;
		// Each literal "abcd" in the recognised text becomes the {keyword} placeholder; for
		// example, "q=abcd" becomes "q={keyword}".
		activity.binding.urlInput.setText(s.replace("abcd", "{keyword}"));
		// The delete button shows only when the resulting text starts with "http", which also
		// covers "https".
		activity.binding.deleteButton.setVisibility(activity.binding.urlInput.getText().toString().startsWith("http") ? View.VISIBLE : View.GONE);
		com.bumptech.glide.AppUtils.showToast(activity.context, "识别完成");
	}

	@Override
	public boolean onMenuItemClick(final MenuItem item) {
		switch (action) {
			case 4: {
				final urlBrowseActivity activity = (urlBrowseActivity) target;
				activity.getClass();
				final String title = item.getTitle().toString();
				title.getClass();
				final String hint = activity.hint;
				// The first switch maps titles (copy URL, clear cache, open in browser) to an
				// index; an unknown title maps to -1 and matches no action below.
				int n = 0;
				switch (title) {
					case "复制网址": {
						n = 0;
						break;
					}
					case "清除缓存": {
						n = 1;
						break;
					}
					case "浏览器打开": {
						n = 2;
						break;
					}
					default: {
						n = -1;
						break;
					}
				}
				switch (n) {
					case 0: {
						final String url = activity.binding.webview.getUrl();
						// A non-empty current page URL wins, otherwise the activity's hint is
						// used; literal backslash-n sequences become real line breaks before the
						// text is copied.
						final String text = (url != null && !url.isEmpty()) ? url : hint;
						((ClipboardManager) activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("标题", text.replace("\\n", "\n")));
						com.bumptech.glide.AppUtils.showToast(activity.context, "复制成功");
						break;
					}
					case 1: {
						// Cache, history and form data are cleared before the reload, so the
						// reload cannot use the cleared cache.
						activity.binding.webview.clearCache(true);
						activity.binding.webview.clearHistory();
						activity.binding.webview.clearFormData();
						com.bumptech.glide.AppUtils.showToast(activity.context, "清除缓存成功");
						activity.binding.webview.reload();
						break;
					}
					case 2: {
						final String url2 = activity.binding.webview.getUrl();
						final String pageUrl = (url2 != null && !url2.isEmpty()) ? url2 : hint;
						BrowserHelper.openUrl(activity.context, pageUrl);
						break;
					}
				}
				break;
			}
			case 6: {
				final HomeFragment fragment = (HomeFragment) target;
				fragment.getClass();
				final String title = item.getTitle().toString();
				title.getClass();
				// Only the settings and about titles are handled; n2 stays -1 for any other title,
				// so nothing opens.
				int n2 = -1;
				switch (title) {
					default:
						break;
					case "设置": {
						n2 = 0;
						break;
					}
					case "关于": {
						n2 = 1;
						break;
					}
				}
				switch (n2) {
					case 1: {
						fragment.startActivity(new Intent(fragment.context, aboutActivity.class));
						break;
					}
					case 0: {
						fragment.startActivity(new Intent(fragment.context, settingActivity.class));
						break;
					}
				}
				break;
			}
			case 8: {
				((inputRulesActivity) target).toggleSelectAll(item);
				break;
			}
			default: {
				final aboutActivity aboutActivity = (aboutActivity) target;
				aboutActivity.getClass();
				final String title = item.getTitle().toString();
				title.getClass();
				int n3 = 0;
				switch (title) {
					case "撤回隐私政策同意": {
						n3 = 0;
						break;
					}
					case "用户条约": {
						n3 = 1;
						break;
					}
					case "隐私政策": {
						n3 = 2;
						break;
					}
					default: {
						n3 = -1;
						break;
					}
				}
				switch (n3) {
					case 0: {
						// Withdrawing consent first shows a confirm dialog, which is given a
						// dispatcher with code 28 as its callback.
						DialogHelper.getInstance().showConfirmDialog(aboutActivity.context, new TaggedDispatcher(28, aboutActivity), "提示", "是否撤回隐私政策同意？", "撤回", "取消", "", true);
						break;
					}
					case 2: {
						final Intent intent = new Intent(aboutActivity.context, urlBrowseActivity.class);
						intent.putExtra("title", "隐私政策");
						intent.putExtra("url", "https://www.app-docs.example/search/doc/privacyagreement");
						aboutActivity.context.startActivity(intent);
						break;
					}
					case 1: {
						final Intent intent2 = new Intent(aboutActivity.context, urlBrowseActivity.class);
						intent2.putExtra("title", "用户协议");
						intent2.putExtra("url", "https://www.app-docs.example/search/doc/useragreement");
						aboutActivity.context.startActivity(intent2);
						break;
					}
				}
				break;
			}
		}
		// Every branch returns false, reporting the item as not consumed.
		return false;
	}

}
