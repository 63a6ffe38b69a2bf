/*
 * Holds the default tint mode; SRC_IN keeps the drawable's alpha and replaces its colour with the
 * tint.
 */
package app.widget;

import android.graphics.PorterDuff;

public final class TintFilters {
    public static final PorterDuff.Mode DEFAULT_MODE = PorterDuff.Mode.SRC_IN;

    private TintFilters() {
    }
}
