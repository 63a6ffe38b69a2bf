/*
 * Writes field headers and string fields; beginObjectHeader leaves a zero size that
 * finishObjectHeader overwrites once the data is written, so the two calls must bracket each
 * field's data.
 */
package safeparcel;

import android.os.Parcel;

/**
 * The writer of the field-tagged parcel format: each field starts with an int whose low 16 bits
 * are its id and high 16 bits its size, or 0xFFFF with the size in the next int.
 */
public final class SafeParcelWriter {

    private SafeParcelWriter() {
    }

    public static void writeHeader(Parcel parcel, int id, int size) {
        // 0xFFFF in the high half marks the long form, so sizes that large need a second int; size
        // 20 with id 3 writes the single int 0x00140003.
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    // Writes a header whose size finishObjectHeader fills in; returns where the data starts.
    public static int beginObjectHeader(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // start - 4 is the zero placeholder written by beginObjectHeader.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    // A null value writes no field.
    public static void writeString(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeString(value);
        finishObjectHeader(parcel, start);
    }
}
