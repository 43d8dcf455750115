// Stand-in for Glide's DiskLruCache: a disk cache of entries with valueCount files each under directory.
// Only the editor of ResourceActionDialogCallback's cache form reaches it.
package app.cache;

import java.io.File;

public class DiskCache {
    public final File directory;
    public final int valueCount;

    public DiskCache(File directory, int valueCount) {
        this.directory = directory;
        this.valueCount = valueCount;
    }

    /**
     * Ends an edit. The app never opens one, so there is no entry state to settle.
     */
    public static synchronized void completeEdit(DiskCache cache, Object editor, boolean success) {
    }
}
