/*
 * One-method callback that a key listener forwards KeyEvents to.
 */
package app.view;

import android.view.KeyEvent;

/**
 * Handed in by KeyListenerAdapter's caller; returns whether it consumed the key.
 */
public interface KeyEventHandler {

    boolean handleKey(KeyEvent event);
}
