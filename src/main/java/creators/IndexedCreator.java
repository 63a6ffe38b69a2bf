/*
 * Parcelable creator that reads a length-prefixed record of tagged fields into a
 * LabeledCodeParcelable. Each field is read by its id and then skipped to its declared end, so
 * unknown ids and short reads do not throw the walk out of step.
 */
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.LabeledCodeParcelable;

/**
 * Reads a field-tagged parcel back. kind 19 is LabeledCodeParcelable: field 1 its label, field 2
 * its code; fields it does not know are skipped.
 */
public final class IndexedCreator implements Parcelable.Creator {
    public final int kind;

    public IndexedCreator(int kind) {
        this.kind = kind;
    }

    // Reads a field header and returns the field's size; the id is the header's low 16 bits.
    private static int readSize(Parcel parcel, int header) {
        // Example: header 0x00080002 gives size 8. For header 0xFFFF0002 the size is in the next
        // int, and the position moves past that int.
        return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int header = parcel.readInt();
        // readSize is evaluated first, so end is measured from after any size int. An empty record
        // makes end equal to the start, leaving label null and code 0.
        int end = readSize(parcel, header) + parcel.dataPosition();
        String label = null;
        int code = 0;
        while (parcel.dataPosition() < end) {
            int field = parcel.readInt();
            int size = readSize(parcel, field);
            int next = parcel.dataPosition() + size;
            switch (field & 0xFFFF) {
                case 1:
                    label = parcel.readString();
                    break;
                case 2:
                    code = parcel.readInt();
                    break;
                default:
                    break;
            }
            // Moves to the field's declared end, however much the read consumed.
            parcel.setDataPosition(next);
        }
        return new LabeledCodeParcelable(label, code);
    }

    @Override
    public Object[] newArray(int size) {
        return new LabeledCodeParcelable[size];
    }
}
