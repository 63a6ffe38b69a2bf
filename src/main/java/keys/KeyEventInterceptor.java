/*
 * One callback that takes a key event and returns a boolean.
 */
package keys;

import android.view.KeyEvent;

public interface KeyEventInterceptor {

    boolean dispatchKey(KeyEvent event);
}
