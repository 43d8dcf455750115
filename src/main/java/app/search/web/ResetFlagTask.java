/*
 * Runnable that clears the shared UiUtils.busy flag when it runs.
 */
package app.search.web;

import app.util.UiUtils;

public final class ResetFlagTask implements Runnable {
    @Override
    public final void run() {
        UiUtils.busy = false;
    }
}
