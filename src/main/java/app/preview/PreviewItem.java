/*
 * A plain mutable holder; being Serializable, it can be put into an Intent or Bundle extra.
 */
package app.preview;

import java.io.Serializable;

/**
 * One result page in the preview grid: its title and the path of its thumbnail file.
 */
public final class PreviewItem implements Serializable {
    public String title;
    public String path;
}
