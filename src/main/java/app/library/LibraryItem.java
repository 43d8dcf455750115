/*
 * Fixed name and URL pair for one library list row, set once in the constructor.
 */
package app.library;

/**
 * An open-source library shown in the library list: its name and home page.
 */
public final class LibraryItem {
    public final String name;
    public final String url;

    public LibraryItem(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
