package app.widget;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public final class TintFilters {
    public static final PorterDuff.Mode DEFAULT_MODE = PorterDuff.Mode.SRC_IN;

    private TintFilters() {
    }

    public static PorterDuffColorFilter createFilter(int color, PorterDuff.Mode mode) {
        return new PorterDuffColorFilter(color, mode);
    }
}
