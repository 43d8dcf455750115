// Stand-in for androidx.core.content.FileProvider.SimplePathStrategy under its obfuscated name f_2
// (AndroidX Core): a = the authority, b = the named roots; a(path, root) is belongsToRoot.
package E;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public class f_2 {
    public final String a;
    public final HashMap b = new HashMap();

    public f_2(String authority) {
        this.a = authority;
    }

    public void addRoot(String name, File root) {
        try {
            b.put(name, root.getCanonicalFile());
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + root, e);
        }
    }

    /** belongsToRoot. */
    public static boolean a(String filePath, String rootPath) {
        String root = rootPath.endsWith("/") ? rootPath : rootPath + "/";
        return filePath.equals(rootPath) || filePath.startsWith(root);
    }


    public File getFileForUri(Uri uri) {
        String path = uri.getEncodedPath();
        int split = path.indexOf('/', 1);
        String tag = Uri.decode(path.substring(1, split));
        path = Uri.decode(path.substring(split + 1));
        File root = (File) b.get(tag);
        if (root == null) {
            throw new IllegalArgumentException("Unable to find configured root for " + uri);
        }
        File file = new File(root, path);
        try {
            file = file.getCanonicalFile();
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
        }
        if (!a(file.getPath(), root.getPath())) {
            throw new SecurityException("Resolved path jumped beyond configured root");
        }
        return file;
    }
}
