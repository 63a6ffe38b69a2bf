package app.widget;

/**
 * The state that stands for "no super state"; it writes a null parcelable.
 */
public final class EmptyParcelableState extends ParcelableState {
}
