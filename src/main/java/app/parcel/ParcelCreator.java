/*
 * Parcelable creator that reads back a state stored without a super state; on success it returns
 * the shared EMPTY_STATE and never builds a new object.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.widget.ParcelableState;

/**
 * kind 4 reads a ParcelableState with no super state, which is EMPTY_STATE.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        // A non-null parcelable here throws, so only a state that was written with no super state
        // can be read back.
        if (in.readParcelable(null) != null) {
            throw new IllegalStateException("superState must be null");
        }
        return ParcelableState.EMPTY_STATE;
    }

    @Override
    public Object[] newArray(int size) {
        // The slots start out null and are filled by the caller.
        return new ParcelableState[size];
    }
}
