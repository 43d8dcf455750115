/*
 * Builds random strings from the 62 ASCII letters and digits.
 */
package com.elderex.search.user;

import java.security.SecureRandom;
import java.util.Random;

public class RandomStringUtils {
    private static final String ALPHANUMERIC = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    /**
     * 生成指定长度的字母数字字符串。
     *
     * @param length 字符串的长度
     * @return 生成的字符串
     */
    public static String randomAlphanumeric(int length) {
        Random random = new SecureRandom();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // Each character is drawn uniformly with SecureRandom. A length of 0 gives an empty
            // string, and a negative length throws in the StringBuilder constructor.
            sb.append(ALPHANUMERIC.charAt(random.nextInt(ALPHANUMERIC.length())));
        }
        return sb.toString();
    }
}
