/*
 * Handles a tap on one cell of a MultiTypeAdapter list. The adapter's host is cast to the screen
 * that kind selects, and the position captured when the listener was built picks what to return or
 * open.
 */
package app.preview;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elderex.search.search.preview.previewActivity;
import com.elderex.search.setting.openSourceLibraryActivity;

import app.adapter.MultiTypeAdapter;
import app.browser.BrowserHelper;
import app.library.LibraryItem;

/**
 * Click on a list cell, by kind: 0 returns the tapped page of the preview grid to the search
 * screen as "pos"; 1 opens the tapped library's home page.
 */
public final class PreviewClickListener implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final int position;
    public final int kind;

    public PreviewClickListener(MultiTypeAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Every kind other than 0 goes to the library branch, so the host must then be an
        // openSourceLibraryActivity or the cast throws.
        if (this.kind == 0) {
            previewActivity activity = (previewActivity) this.adapter.host;
            // The result is set before finish(), so it is delivered with the closing screen.
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("pos", this.position));
            activity.finish();
        } else {
            openSourceLibraryActivity activity = (openSourceLibraryActivity) this.adapter.host;
            // The position indexes libraryList directly, so that list must still match what the
            // adapter shows.
            LibraryItem item = (LibraryItem) activity.libraryList.get(this.position);
            BrowserHelper.openUrl(activity, item.url);
        }
    }
}
