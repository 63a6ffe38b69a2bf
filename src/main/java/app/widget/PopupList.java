/*
 * Immutable bundle of a popup window, a Handler and a Runnable; all fields are final, so replacing
 * any of them means building a new PopupList.
 */
package app.widget;

import android.os.Handler;
import android.widget.PopupWindow;

/**
 * A popup list's window, the handler of its thread and the task that a long press inside runs.
 */
public final class PopupList {
    public final PopupWindow popup;
    public final Handler handler;
    public final Runnable touchRunnable;

    public PopupList(PopupWindow popup, Handler handler, Runnable touchRunnable) {
        this.popup = popup;
        this.handler = handler;
        this.touchRunnable = touchRunnable;
    }
}
