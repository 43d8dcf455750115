/*
 * Handles the three buttons of the subscription export screen by mode. Mode 0 closes it. Mode 1
 * passes the built subscription string and a path in the shared Download folder to writeText, then
 * shows that path in a dialog. Any other mode writes to the app's cache folder and offers the file
 * through the system share sheet. Both writing modes call validateInputs first and do nothing when
 * it returns false. From API 24 the file path is turned into a content URI by hand, matching it
 * against the roots configured for the app's FileProvider authority; below that a plain file URI
 * is shared.
 */
package app.rules.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import app.adapter.DialogHelper;
import app.util.UrlUtil;
import com.elderex.search.rules.outPutSubscribeActivity;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.Set;

public final class SubscribeExportClickListener implements View.OnClickListener {
    public final int mode;
    public final outPutSubscribeActivity activity;

    public SubscribeExportClickListener(outPutSubscribeActivity outputsubscribeactivity, int mode) {
        this.mode = mode;
        this.activity = outputsubscribeactivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        outPutSubscribeActivity outputsubscribeactivity = this.activity;
        switch (this.mode) {
            case 0:
                outputsubscribeactivity.finish();
                return;
            case 1:
                if (outputsubscribeactivity.validateInputs()) {
                    String buildSubscribeJson = outputsubscribeactivity.buildSubscribeJson();
                    // The name joins the subscription title and version, so title news at version
                    // 3 gives subscribe_news_v3.txt; the title goes into the path as is.
                    String str = "/storage/emulated/0/Download/subscribe_" + outputsubscribeactivity.subscription.getTitle() + "_v" + outputsubscribeactivity.subscription.getVersion() + ".txt";
                    com.bumptech.glide.c_2.writeText(str, buildSubscribeJson);
                    DialogHelper.getInstance().showMessageDialog(outputsubscribeactivity.context, "提示", "保存成功，存储路径：" + str);
                    return;
                }
                return;
            default:
                if (outputsubscribeactivity.validateInputs()) {
                    String buildSubscribeJson2 = outputsubscribeactivity.buildSubscribeJson();
                    // Files in the app's private cache reach other apps only through the content
                    // URI built below.
                    String str2 = outputsubscribeactivity.getCacheDir() + "/subscribe_" + outputsubscribeactivity.subscription.getTitle() + "_v" + outputsubscribeactivity.subscription.getVersion() + ".txt";
                    // A previous export with the same title and version is removed first, so the
                    // new text replaces it.
                    if (new File(str2).exists()) {
                        new File(str2).delete();
                    }
                    com.bumptech.glide.c_2.writeText(str2, buildSubscribeJson2);
                    Context context = outputsubscribeactivity.context;
                    // From API 24 the platform refuses a file URI handed to another app when the
                    // app targets that level, so a content URI is built instead.
                    if (Build.VERSION.SDK_INT >= 24) {
                        if (str2 != null) {
                            File file = new File(str2);
                            Intent intent = new Intent("android.intent.action.SEND");
                            // The MIME type comes from the file extension, so the .txt name yields
                            // text/plain from the platform's map.
                            String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
                            String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl);
                            if (Build.VERSION.SDK_INT >= 24) {
                                // Flag value 1 is FLAG_GRANT_READ_URI_PERMISSION, letting the
                                // receiving app read the content URI.
                                intent.setFlags(1);
                                // The path strategy holds the root directories configured for this
                                // authority, keyed by the names that appear in the URI.
                                FileProvider.SimplePathStrategy c = FileProvider.getPathStrategy(context, "com.elderex.search.fileProvider");
                                try {
                                    // The canonical path resolves symlinks and dot segments so the
                                    // root match compares real locations.
                                    String canonicalPath = file.getCanonicalPath();
                                    // Pick the longest configured root that contains the file
                                    Map.Entry entry = null;
                                    for (Map.Entry entry2 : (Set<Map.Entry>) c.mRoots.entrySet()) {
                                        String path = ((File) entry2.getValue()).getPath();
                                        // For a file /a/cache/s.txt and roots /a and /a/cache,
                                        // /a/cache wins, which leaves the shortest relative part.
                                        if (FileProvider.SimplePathStrategy.belongsToRoot(canonicalPath, path) && (entry == null || path.length() > ((File) entry.getValue()).getPath().length())) {
                                            entry = entry2;
                                        }
                                    }
                                    if (entry != null) {
                                        String path2 = ((File) entry.getValue()).getPath();
                                        String substring;
                                        // The relative part drops the root and its separator: root
                                        // /a/cache with file /a/cache/s.txt gives s.txt whether or
                                        // not the root ends in a slash.
                                        if (path2.endsWith("/")) {
                                            substring = canonicalPath.substring(path2.length());
                                        } else {
                                            substring = canonicalPath.substring(path2.length() + 1);
                                        }
                                        Uri build = new Uri.Builder().scheme("content").authority(c.mAuthority).encodedPath(Uri.encode((String) entry.getKey()) + '/' + Uri.encode(substring, "/")).build();
                                        intent.setType(mimeTypeFromExtension);
                                        intent.setType(mimeTypeFromExtension);
                                        intent.putExtra("android.intent.extra.STREAM", build);
                                        Intent createChooser = Intent.createChooser(intent, "分享到");
                                        // 268435456 is FLAG_ACTIVITY_NEW_TASK, needed to start an
                                        // activity from a context that may not be an activity.
                                        intent.setFlags(268435456);
                                        createChooser.setFlags(268435456);
                                        // The chooser is shown only if some app can handle the
                                        // send intent; otherwise the send intent is started
                                        // directly.
                                        if (intent.resolveActivity(context.getPackageManager()) != null) {
                                            context.startActivity(createChooser);
                                        } else {
                                            intent.setFlags(268435456);
                                            context.startActivity(intent);
                                        }
                                    } else {
                                        // No configured root contains the file, so no content URI
                                        // can be made; this exception is not an IOException, so it
                                        // leaves onClick uncaught.
                                        throw new IllegalArgumentException(UrlUtil.concat("Failed to find configured root that contains ", canonicalPath));
                                    }
                                } catch (IOException unused) {
                                    // An IOException from getCanonicalPath is rethrown as
                                    // IllegalArgumentException, so both failures reach the caller
                                    // the same way.
                                    throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
                                }
                            } else {
                                intent.setType(mimeTypeFromExtension);
                                intent.setType(mimeTypeFromExtension);
                                intent.putExtra("android.intent.extra.STREAM", Uri.fromFile(file));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Intent createChooser2 = Intent.createChooser(intent, "分享到");
                                if (intent.resolveActivity(context.getPackageManager()) != null) {
                                    createChooser2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(createChooser2);
                                } else {
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                }
                            }
                        }
                    } else if (str2 != null) {
                        File file2 = new File(str2);
                        Intent intent2 = new Intent("android.intent.action.SEND");
                        intent2.setType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file2).toString())));
                        intent2.putExtra("android.intent.extra.STREAM", Uri.fromFile(file2));
                        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Intent createChooser3 = Intent.createChooser(intent2, "分享到");
                        if (intent2.resolveActivity(context.getPackageManager()) != null) {
                            createChooser3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(createChooser3);
                        } else {
                            // The send intent already carries FLAG_ACTIVITY_NEW_TASK from above,
                            // so it can be started from a non-activity context.
                            context.startActivity(intent2);
                        }
                    }
                    return;
                }
                return;
        }
    }
}
