package app.widget;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.appcompat.widget.ThemeUtils;

/**
 * Colours of the context's theme attributes, and the state sets that tint lists use.
 */
public final class ThemeColors {
    public static final int[] DISABLED_STATES = {-android.R.attr.state_enabled};
    public static final int[] FOCUSED_STATES = {android.R.attr.state_focused};
    public static final int[] ACTIVATED_STATES = {android.R.attr.state_activated};
    public static final int[] PRESSED_STATES = {android.R.attr.state_pressed};
    public static final int[] EMPTY_STATES = new int[0];

    private ThemeColors() {
    }

    public static int getThemeColor(Context context, int attr) {
        return ThemeUtils.getThemeAttrColor(context, attr);
    }

    public static int getDisabledThemeColor(Context context, int attr) {
        return ThemeUtils.getDisabledThemeAttrColor(context, attr);
    }

    public static ColorStateList getThemeColorStateList(Context context, int attr) {
        return ThemeUtils.getThemeAttrColorStateList(context, attr);
    }
}
