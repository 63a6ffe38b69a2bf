package app.widget;

/**
 * The state sets that tint lists use.
 */
public final class ThemeColors {
    /**
     * A negative attribute id means the state must be off, so this set matches views that are not
     * enabled.
     */
    public static final int[] DISABLED_STATES = {-android.R.attr.state_enabled};
    public static final int[] FOCUSED_STATES = {android.R.attr.state_focused};
    public static final int[] ACTIVATED_STATES = {android.R.attr.state_activated};
    public static final int[] PRESSED_STATES = {android.R.attr.state_pressed};
    /**
     * An empty set matches every state, so it belongs last in a list as the fallback entry.
     */
    public static final int[] EMPTY_STATES = new int[0];

    private ThemeColors() {
    }
}
