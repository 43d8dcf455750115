/*
 * Immutable suggestion entry that pairs a type code with its text.
 */
package app.search.web;

public final class SuggestItem {
    public final int type;
    public final String text;
    public SuggestItem(int type, String text) {
        this.type = type;
        this.text = text;
    }
}
