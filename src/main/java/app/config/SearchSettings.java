/*
 * Holds a process-wide static flag that is never saved and starts false in each new process.
 */
package app.config;

/**
 * Settings of the search screen kept for the run.
 */
public final class SearchSettings {
    /** While true, focusing the search box fetches no suggestions. */
    public static boolean suppressSuggestions;

    private SearchSettings() {
    }
}
