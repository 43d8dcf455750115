/*
 * Background thread with two jobs, chosen by kind. Kind 0 watches a finished page: unless its URL
 * equals the fragment's currentUrl, it posts a check task to the fragment's UI handler every 200
 * ms until isFavorite turns true or 6 seconds pass. Any other kind finds the position of a URL in
 * a preview activity's image list and posts that position back to the activity's main handler.
 */
package app.search.web;

import com.elderex.search.search.preview.previewActivity;

import app.task.UiRunnable;
import app.task.UiTask;
import app.receiver.PreviewRef;
import app.preview.PreviewItem;

public final class PageWatchThread extends Thread {
    public final int kind;
    public final Object holder;

    public final String url;

    public PageWatchThread(int kind, Object holder, String url) {
        this.kind = kind;
        this.holder = holder;
        this.url = url;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                String targetUrl = this.url;
                BrowserWebClient client = (BrowserWebClient) this.holder;
                super.run();
                try {
                    System.out.println("url = " + targetUrl);
                    System.out.println("url_original = " + client.page.currentUrl);
                    if (targetUrl.equals(client.page.currentUrl)) {
                        return;
                    }

                    WebSearchFragment page = client.page;
                    long startTime = System.currentTimeMillis();
                    long timeout = 6000;
                    // At most about 30 checks are posted (6000 ms divided by 200 ms sleeps); an
                    // interrupt ends the loop early.
                    while (!page.isFavorite && (System.currentTimeMillis() - startTime < timeout)) {
                        Runnable checkTask = new UiTask(13, page);
                        page.handler.post(checkTask);
                        Thread.sleep(200);
                    }

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                super.run();
                // If no item path equals the URL, the index stays 0.
                int index = 0;
                for (int i = 0; i < ((previewActivity) ((PreviewRef) this.holder).host).imageList.size(); i++) {
                    if (((PreviewItem) ((previewActivity) ((PreviewRef) this.holder).host).imageList.get(i)).path.equals(this.url)) {
                        index = i;
                        break;
                    }
                }
                Runnable index_setImages = new UiRunnable(this, index, 4);
                ((previewActivity) ((PreviewRef) this.holder).host).mainHandler.post(index_setImages);
                break;
            }
        }
    }
}
