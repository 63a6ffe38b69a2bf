/*
 * Parcelable pair of a string label and an int code, written in SafeParcel layout. The layout is
 * an object header from beginObjectHeader, field 1 as a string, field 2 as an int, then
 * finishObjectHeader closing the object at the saved header position. CREATOR, built by
 * IndexedCreator, is the side that reads it back.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import creators.IndexedCreator;

import safeparcel.ParcelableBase;
import safeparcel.SafeParcelWriter;

public final class LabeledCodeParcelable extends ParcelableBase {
    public static final Parcelable.Creator<LabeledCodeParcelable> CREATOR = new IndexedCreator(19);

    public final String label;
    public final int code;

    public LabeledCodeParcelable(String label, int code) {
        this.label = label;
        this.code = code;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeString(parcel, 1, this.label);
        // The int is written by hand after an explicit header for field 2, whose size of 4 bytes
        // matches the one parcel.writeInt that follows.
        SafeParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.code);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
