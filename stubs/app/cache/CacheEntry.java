// Stand-in for Glide's DiskLruCache.Entry: one entry of DiskCache, its current editor, whether it has been written, and the files an edit
// writes to.
package app.cache;

import java.io.File;

public class CacheEntry {
    public Object currentEditor;
    public boolean readable;
    public File[] dirtyFiles;
}
