package app.widget;

public final class DrawableStates {
    // The empty state set.
    public static final int[] STATES = new int[0];

    private DrawableStates() {
    }
}
