/*
 * Takes a subscription out of text that may hold other content around the JSON.
 */
package parser;

import com.elderex.search.entity.subscribe;

import util.GsonHolder;

/**
 * Reads a subscription from the text an export writes: the JSON between <JSON> and </JSON>.
 */
public final class SubscribeParser {
    private SubscribeParser() {
    }

    /**
     * Throws an exception whose message is shown to the user when the text holds no subscription.
     */
    public static subscribe parse(String text) throws Exception {
        // Only the first "<JSON>" and first "</JSON>" count. For "x<JSON>{…}</JSON>", start is 1
        // and the JSON begins at 1 + 6 = 7.
        int start = text.indexOf("<JSON>");
        int end = text.indexOf("</JSON>");
        // A missing tag gives -1, and an end tag that comes before the start tag fails too:
        // "</JSON><JSON>" gives end 0, which is less than start 7.
        if (start < 0 || end < start) {
            throw new Exception("不是有效的订阅");
        }
        subscribe result;
        try {
            result = GsonHolder.getGson().fromJson(text.substring(start + "<JSON>".length(), end), subscribe.class);
        } catch (RuntimeException e) {
            throw new Exception("订阅解析失败：" + e.getMessage(), e);
        }
        // fromJson gives null for blank text, and a JSON object without groups leaves getGroups
        // null; both are rejected.
        if (result == null || result.getGroups() == null) {
            throw new Exception("不是有效的订阅");
        }
        return result;
    }
}
