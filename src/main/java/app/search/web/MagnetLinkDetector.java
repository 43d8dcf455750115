/*
 * Searches page text for a magnet link, then for a net-disk share link, and marks the fragment
 * with the first one found.
 */
package app.search.web;

import com.tencent.smtt.sdk.ValueCallback;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MagnetLinkDetector implements ValueCallback {
    public final WebSearchFragment page;

    public final String prefix;

    public MagnetLinkDetector(WebSearchFragment page, String prefix) {
        this.page = page;
        this.prefix = prefix;
    }

    @Override
    public final void onReceiveValue(Object text) {
        String extractedText = (String) text;
        WebSearchFragment page = this.page;
        // The prefix is placed ahead of the received value, so a match in the prefix is found
        // first.
        String combinedText = this.prefix + extractedText;

        // Matches a btih magnet link with 32 to 40 hex digits, for example magnet:?xt=urn:btih:
        // followed by 40 hex characters; only the first match is used.
        String combinedRegex = "(magnet:\\?xt=urn:btih:[a-fA-F0-9]{32,40})";
        Matcher matcher = Pattern.compile(combinedRegex).matcher(combinedText);

        String magnetLinkMatch = matcher.find() ? matcher.group(0) : "";

        if (!magnetLinkMatch.isEmpty()) {
            page.isFavorite = true;
            page.pageUrl = magnetLinkMatch;
            page.markFavorite();
            return;
        }

        // Reached only when no magnet link matched; it accepts http or https share links of the
        // form host/s/code on the listed hosts.
        String netDiskRegex = "(https://|http://)(pan\\.baidu\\.com/s/[a-zA-Z0-9]+|pan\\.xunlei\\.com/s/[a-zA-Z0-9\\-]+|pan\\.quark\\.cn/s/[a-zA-Z0-9]+|drive\\.uc\\.cn/s/[a-zA-Z0-9]+|caiyun\\.139\\.com/s/[a-zA-Z0-9]+|www.aliyundrive\\.com/s/[a-zA-Z0-9]+|www.alipan\\.com/s/[a-zA-Z0-9]+)";
        Matcher netDiskMatcher = Pattern.compile(netDiskRegex).matcher(combinedText);

        String netDiskMatch = netDiskMatcher.find() ? netDiskMatcher.group(0) : "";
        if (!netDiskMatch.isEmpty()) {
            page.isFavorite = true;
            page.pageUrl = netDiskMatch;
            System.out.println("找到网盘 = " + page.pageUrl);
            page.markFavorite();
        }
    }
}
