/*
 * Base saved state that carries a parent Parcelable, with EMPTY_STATE standing for no parent.
 */
package app.widget;

import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ParcelableState implements Parcelable {
	// Sentinel standing for "no super state".
	public static final EmptyParcelableState EMPTY_STATE = new EmptyParcelableState();

	public final Parcelable superState;

	public ParcelableState() {
		this.superState = null;
	}

	public ParcelableState(Parcelable superState) {
		if (superState == null) {
			throw new IllegalArgumentException("superState must not be null");
		}
		// The sentinel is stored as null, so writeToParcel writes null for it.
		this.superState = (superState != EMPTY_STATE ? superState : null);
	}

	public ParcelableState(Parcel in, ClassLoader loader) {
		Parcelable superState = in.readParcelable(loader);
		// A null read back becomes EMPTY_STATE, so superState is never null after unparceling.
		this.superState = (superState != null ? superState : EMPTY_STATE);
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Writes only the parent state, matching the single read in the Parcel constructor.
		out.writeParcelable(superState, flags);
	}

	public static final Creator<ParcelableState> CREATOR = new ParcelCreator(4);

}
