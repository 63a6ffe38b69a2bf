/*
 * Controller supplied by the caller; it is asked about key interception and panel state by feature
 * id, and told to close a panel.
 */
package app.view;

import android.view.KeyEvent;

/**
 * Handed in by DialogContentLayout's caller: sees keys first and owns the panels.
 */
public interface DialogController {

    boolean interceptKey(KeyEvent event);

    Object getPanelState(int featureId);

    void closePanel(Object panelState, boolean animate);
}
