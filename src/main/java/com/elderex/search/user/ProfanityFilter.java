/*
 * Checks text against a fixed set of banned words held by one lazily created instance. getInstance
 * builds the set on its first call. containsProfanity lowercases the input and reports true on the
 * first banned word found anywhere in it, unless userController reports an admin.
 */
package com.elderex.search.user;

import java.util.HashSet;
import java.util.Set;

public class ProfanityFilter {
    private static ProfanityFilter instance;
    private Set<String> bannedWordsSet;

    // 初始化敏感词库
    private ProfanityFilter() {
        // Entries must be lowercase to match, since the input is lowercased before comparing. A
        // word added twice is kept once by the set.
        bannedWordsSet = new HashSet<>();
        addBannedWord("你妈");
        addBannedWord("尼玛");
        addBannedWord("你妈死了");
        addBannedWord("艹");
        addBannedWord("操他妈");
        addBannedWord("草你");
        addBannedWord("操你");
        addBannedWord("干你妈");
        addBannedWord("屌你");
        addBannedWord("吊毛");
        addBannedWord("屌尼玛");
        addBannedWord("废物");
        addBannedWord("习近平");
        addBannedWord("vpn");
        addBannedWord("小飞机");
        addBannedWord("电报");
        addBannedWord("telegram");
        addBannedWord("射精");
        addBannedWord("干你娘");
        addBannedWord("操逼");
        addBannedWord("废材");
        addBannedWord("没妈");
        addBannedWord("畜生");
        addBannedWord("废物");
        addBannedWord("傻叉");
        addBannedWord("狗屎");

    }

    private void addBannedWord(String s) {
        bannedWordsSet.add(s);
    }

    // 获取实例
    public static ProfanityFilter getInstance() {
        if (instance == null) {
            instance = new ProfanityFilter();
        }
        return instance;
    }

    // 检查是否包含敏感词
    public boolean containsProfanity(String input) {
        // A null input throws NullPointerException here, before the admin check runs.
        String lowerCaseInput = input.toLowerCase();

        if (userController.isAdmin()) {
            //是管理员不过滤
            return false;
        }

        for (String bannedWord : bannedWordsSet) {
            // This is a substring match, so a banned word inside a longer word also counts.
            if (lowerCaseInput.contains(bannedWord)) {
                return true;
            }
        }
        return false;
    }
}
