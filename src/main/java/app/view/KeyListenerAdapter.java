/*
 * Adapts a KeyEventHandler to the KeyEventInterceptor interface by passing each event to handleKey
 * and returning its answer unchanged.
 */
package app.view;

import android.view.KeyEvent;

import keys.KeyEventInterceptor;

public final class KeyListenerAdapter implements KeyEventInterceptor {
    public final KeyEventHandler handler;

    public KeyListenerAdapter(KeyEventHandler handler) {
        this.handler = handler;
    }

    @Override
    public final boolean dispatchKey(KeyEvent event) {
        return handler.handleKey(event);
    }
}
