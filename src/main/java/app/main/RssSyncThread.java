/*
 * A thread with two modes, chosen by the constructor. The no-argument form syncs subscriptions.
 * For each stored rss row that has a URL and is checked, it fetches JSON, parses it into a
 * subscribe, and imports groups and rules when the remote version is higher. Then it stamps the
 * rss row with the fetched metadata. The named form runs a watchdog loop. It takes timed-out nodes
 * from TimeoutQueue under the TimeoutNode class lock and calls onTimedOut on each. It exits once
 * the queue hands back the head node.
 */
package app.main;

import com.elderex.search.database.rss;
import com.elderex.search.database.rule;
import com.elderex.search.database.ruleGroup;
import com.elderex.search.entity.subscribe;

import java.util.List;

import parser.SubscribeParser;

import app.http.HttpClient;

import org.litepal.LitePal;

import timeout.TimeoutNode;

import watchdog.TimeoutQueue;

public final class RssSyncThread extends Thread {

    // 0 syncs the subscriptions, anything else runs the timeout watchdog loop
    public final int mode;

    /**
     * Selects sync mode, mode 0.
     */
    public RssSyncThread() {
        super();
        mode = 0;
    }

    /**
     * Giving the thread a name selects the watchdog loop, mode 1.
     */
    public RssSyncThread(String threadName) {
        super(threadName);
        mode = 1;
    }


    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // No Runnable was given to this Thread, so the inherited run does nothing before
                // the sync starts.
                super.run();
                for (rss rss : LitePal.findAll(rss.class)) {
                    if (!rss.hasUrl() || !rss.isCheck()) {
                        continue;
                    }

                    // Each subscription is fetched inside its own try, so a network or parse
                    // failure only prints a stack trace and the loop moves on to the next row.
                    try {
                        //获取最新的版本
                        String json = HttpClient.getInstance().get(rss.getUrl()).body.string();
                        System.out.println("data = " + json);
                        subscribe subscribe2 = SubscribeParser.parse(json);

                        // Example: stored version 3 and fetched version 4 triggers the import; a
                        // fetched version of 3 or lower leaves the database untouched.
                        if(subscribe2.getVersion() > rss.getVersion()) {
                            //版本有更新
                            List<ruleGroup> newGroups = subscribe2.getGroups();
                            for (ruleGroup group : newGroups) {
                                // Groups are matched by title, so a fetched group whose title is
                                // already stored is not saved again.
                                ruleGroup ruleGroup2 = LitePal.where("title = ?", group.getTitle()).findFirst(ruleGroup.class);
                                if (ruleGroup2 == null) {
                                    group.save();
                                }

                                //获取订阅的规则, 更新对应的规则更新时间
                                for (rule r : group.getRuleArrayList()) {
                                    // The group is looked up by the rule's own group title after
                                    // the save above. If no stored group has that title, group2 is
                                    // null and the call below throws. The outer catch then skips
                                    // the rest of this subscription.
                                    ruleGroup group2 = LitePal.where("title = ?", r.getGroupTitle()).findFirst(ruleGroup.class);
                                    // Rules are matched by ruleID. A missing rule is saved with
                                    // its group link. An existing one is deleted, and the fetched
                                    // rule is saved in its place with updatetime set to now.
                                    rule r2 = LitePal.where("ruleID = ?", r.getRuleID()).findFirst(rule.class);
                                    if(r2 == null){
                                        //规则不存在

                                        r.setGroupID(group2.getGroupID());
                                        r.setGroupTitle(group2.getTitle());
                                        r.save();
                                    }else {
                                        //删除原来的
                                        r2.delete();
                                        //规则存在
                                        r.setUpdatetime(System.currentTimeMillis());

                                        r.setGroupID(group2.getGroupID());
                                        r.setGroupTitle(group2.getTitle());

                                        r.save();
                                    }

                                }


                            }

                            // The rss row takes the new version only after every group and rule
                            // was written. A failure midway keeps the old version, so the next run
                            // tries the import again.
                            rss.setVersion(subscribe2.getVersion());
                            rss.setUrl(subscribe2.getUrl());
                            rss.setAuthor(subscribe2.getAuthor());
                            rss.setAuthorID(subscribe2.getAuthorID());

                            rss.setTitle(subscribe2.getTitle());
                            rss.setUpdatetime(System.currentTimeMillis());

                            rss.save();
                        }else {
                            System.out.println("不需要更新 = " + rss.getTitle());
                        }



                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            default:
                // Watchdog mode. The outer loop swallows InterruptedException and starts over, so
                // an interrupt does not end it.
                while (true) {
                    try {
                        while (true) {
                            TimeoutNode node;
                            // awaitTimeout and the head check run under the TimeoutNode class
                            // lock. onTimedOut runs after the lock is released.
                            synchronized (TimeoutNode.class) {
                                TimeoutNode head = TimeoutNode.head;
                                node = TimeoutQueue.awaitTimeout();
                                // reaching the head again means the queue is empty, so the watchdog stops
                                if (node == TimeoutNode.head) {
                                    TimeoutNode.head = null;
                                    return;
                                }
                            }
                            // A null result is skipped and the queue is asked again.
                            if (node != null) {
                                node.onTimedOut();
                            }
                        }
                    } catch (InterruptedException e) {
                    }
                }
        }
    }
}
