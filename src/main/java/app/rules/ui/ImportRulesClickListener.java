/*
 * Handles the two buttons of the rule import screen. Mode 0 imports, and any other mode just
 * closes the screen. The import stores the subscription as a fresh rss record, then walks the item
 * list once in order. It saves or reuses groups by title and saves each selected rule under its
 * resolved group. On any exception it shows a failure toast with the message and stays open; on
 * success it toasts, sends two libraryFragment broadcasts and finishes.
 */
package app.rules.ui;

import android.content.Intent;
import android.view.View;

import com.elderex.search.database.rss;
import com.elderex.search.database.rule;
import com.elderex.search.database.ruleGroup;
import com.elderex.search.rules.inputRulesActivity;

import java.util.HashMap;
import java.util.Iterator;

import org.litepal.LitePal;

public final class ImportRulesClickListener implements View.OnClickListener {
    public final int mode;
    public final inputRulesActivity activity;

    public ImportRulesClickListener(inputRulesActivity inputrulesactivity, int mode) {
        this.mode = mode;
        this.activity = inputrulesactivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        inputRulesActivity inputrulesactivity = this.activity;
        switch (this.mode) {
            case 0:
                inputrulesactivity.getClass();
                try {
                    // Replace any earlier copy of this subscription
                    LitePal.deleteAll(rss.class, "authorID = ?", inputrulesactivity.subscription.getAuthorID());
                    rss rssVar = new rss();
                    rssVar.setAuthor(inputrulesactivity.subscription.getAuthor());
                    rssVar.setAuthorID(inputrulesactivity.subscription.getAuthorID());
                    rssVar.setTitle(inputrulesactivity.subscription.getTitle());
                    rssVar.setUrl(inputrulesactivity.subscription.getUrl());
                    rssVar.setVersion(inputrulesactivity.subscription.getVersion());
                    rssVar.setUpdatetime(System.currentTimeMillis());
                    rssVar.save();
                    // Group title -> group already stored, so groups are reused instead of duplicated
                    HashMap hashMap = new HashMap();
                    Iterator it = inputrulesactivity.ruleItems.iterator();
                    while (it.hasNext()) {
                        ImportItem importItem = (ImportItem) it.next();
                        // Unselected items are skipped, groups included, so a selected rule whose
                        // group item was not selected falls back to a stored group of that title
                        // or a newly created one.
                        if (importItem.selected) {
                            // Order matters: a group item is used only if it comes before its
                            // rules, since a rule met first puts a looked-up or new group into the
                            // map and the later group item is then skipped.
                            if (importItem.isGroup) {
                                String title = importItem.group.getTitle();
                                // Only the first group item with a given title is handled; a later
                                // item with the same title is ignored.
                                if (!hashMap.containsKey(title)) {
                                    ruleGroup rulegroup = (ruleGroup) LitePal.where("title = ?", title).findFirst(ruleGroup.class);
                                    // A stored group with the same title wins over the imported
                                    // one, which is then not saved, so rules join the stored
                                    // group's ID.
                                    if (rulegroup == null) {
                                        importItem.group.save();
                                        hashMap.put(title, importItem.group);
                                    } else {
                                        hashMap.put(title, rulegroup);
                                    }
                                }
                            } else {
                                // A rule's group is found by title, first in the map, then in the
                                // database. Only if both miss is a new group created, with the
                                // current time in milliseconds as its ID. The result is cached for
                                // later rules with the same title.
                                String groupTitle = importItem.rule.getGroupTitle();
                                ruleGroup rulegroup2 = (ruleGroup) hashMap.get(groupTitle);
                                if (rulegroup2 == null) {
                                    ruleGroup rulegroup3 = (ruleGroup) LitePal.where("title = ?", groupTitle).findFirst(ruleGroup.class);
                                    if (rulegroup3 == null) {
                                        rulegroup3 = new ruleGroup(String.valueOf(System.currentTimeMillis()), groupTitle);
                                        rulegroup3.save();
                                    }
                                    hashMap.put(groupTitle, rulegroup3);
                                    rulegroup2 = rulegroup3;
                                }
                                // Any stored rule with the same ruleID is deleted first, so
                                // importing the same rule twice replaces it rather than adding a
                                // copy.
                                rule rule = (rule) LitePal.where("ruleID = ?", importItem.rule.getRuleID()).findFirst(rule.class);
                                if (rule != null) {
                                    rule.delete();
                                }
                                // The rule is pointed at the resolved group's ID and title, which
                                // may differ from the imported group's when a stored group of that
                                // title already existed.
                                importItem.rule.setGroupID(rulegroup2.getGroupID());
                                importItem.rule.setGroupTitle(rulegroup2.getTitle());
                                importItem.rule.setUpdatetime(System.currentTimeMillis());
                                importItem.rule.save();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    com.bumptech.glide.AppUtils.showToast(inputrulesactivity.context, "导入失败：" + e.getMessage());
                    return;
                }
                com.bumptech.glide.AppUtils.showToast(inputrulesactivity.context, "导入成功");
                // Two broadcasts go to receivers registered for the libraryFragment action, first
                // with extra action 1 and then with action 0.
                Intent intent = new Intent();
                intent.putExtra("action", 1);
                intent.setAction("libraryFragment");
                inputrulesactivity.sendBroadcast(intent);
                Intent intent2 = new Intent();
                intent2.putExtra("action", 0);
                intent2.setAction("libraryFragment");
                inputrulesactivity.sendBroadcast(intent2);
                inputrulesactivity.finish();
                return;
            // Any mode other than 0 closes the screen without importing.
            default:
                inputrulesactivity.finish();
                return;
        }
    }
}
