/*
 * Content frame that routes input through a DialogController. Key events go to the controller
 * first, a touch-down outside the frame closes the controller's panel, and background resources
 * are loaded through AppCompatResources.
 */
package app.view;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.ContentFrameLayout;

public final class DialogContentLayout extends ContentFrameLayout {
    public final DialogController delegate;

    public DialogContentLayout(DialogController delegate, ContextThemeWrapper context) {
        super(context, null);
        this.delegate = delegate;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // When interceptKey returns true the event is consumed, and the normal view dispatch never
        // sees it.
        return delegate.interceptKey(event) || super.dispatchKeyEvent(event);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Action 0 is MotionEvent.ACTION_DOWN, so only the start of a gesture is tested.
        if (ev.getAction() == 0) {
            // Coordinates are local to this view; with a width of 100, x = -5 and x = 105 still
            // count as inside, while -6 or 106 close the panel.
            int x = (int) ev.getX();
            int y = (int) ev.getY();
            // A touch outside the bounds (with a small margin) closes the panel
            if (x < -5 || y < -5 || x > (getWidth() + 5) || y > (getHeight() + 5)) {
                delegate.closePanel(delegate.getPanelState(0), true);
                // Returning true intercepts the gesture, so child views do not receive it.
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public final void setBackgroundResource(int resid) {
        // The resource id is resolved through AppCompatResources and handed to
        // setBackgroundDrawable instead of going through the framework lookup.
        setBackgroundDrawable(AppCompatResources.getDrawable(getContext(), resid));
    }
}
