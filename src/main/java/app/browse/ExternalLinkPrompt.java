/*
 * Only holds the in-app browser activity for the open-outside prompt; it does no work of its own.
 */
package app.browse;

import com.elderex.search.browse.urlBrowseActivity;

/**
 * The in-app browser's prompt to open its link in an outside app (ClickAction 4 does the opening).
 */
public final class ExternalLinkPrompt {
    public final urlBrowseActivity activity;

    public ExternalLinkPrompt(urlBrowseActivity activity) {
        this.activity = activity;
    }
}
