// Stand-in for a library action panel: the holder of its action view and the controller that
// closes it.
package app.panel;

import android.view.View;

public final class ActionPanel {
    public final Holder holder;
    public final Controller controller;

    public ActionPanel(Holder holder, Controller controller) {
        this.holder = holder;
        this.controller = controller;
    }

    public static final class Holder {
        public View actionView;
    }

    public interface Controller {
        void close();
    }
}
