package app.web;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.internal.ads.E3;

import app.widget.PopupList;

/**
 * Always returns false, so the touched view still receives every event.
 */
public final class TouchDispatcher implements View.OnTouchListener {
    public final Object owner;
    public final int mode; // 0 ad web view, 1 popup list

    public TouchDispatcher(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (mode == 0) {
            E3 obj = ((AdWebViewHost) owner).signalCollector;
            if (obj != null) {
                obj.b.a(event);
            }
        } else {
            int action = event.getAction();
            int curX = (int) event.getX();
            int curY = (int) event.getY();
            PopupList ctx = (PopupList) owner;
            // A press inside the popup's bounds schedules touchRunnable after 250 ms, and lifting
            // the finger or cancelling the press removes it. It runs only for presses held at least
            // that long.
            if (action == 0 && ctx.popup != null && ctx.popup.isShowing()) {
                int x = curX;
                int y = curY;
                if (x >= 0 && x < ctx.popup.getWidth() && y >= 0 && y < ctx.popup.getHeight()) {
                    ctx.handler.postDelayed(ctx.touchRunnable, 250L);
                }
            }
            if (action == 1 || action == 3) {
                ctx.handler.removeCallbacks(ctx.touchRunnable);
            }
        }
        return false;
    }
}
