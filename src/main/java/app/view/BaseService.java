/*
 * Abstract Android Service base that adds only a NO_FLAGS constant equal to 0 for subclasses.
 */
package app.view;

import android.app.Service;

public abstract class BaseService extends Service {
    public static final int NO_FLAGS = 0;
}
