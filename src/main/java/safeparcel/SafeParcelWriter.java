package support;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;

import androidx.appcompat.content.res.AppCompatResources;

import org.jsoup.helper.Validate;

/**
 * Argument checks, AppCompat's drawable loading and the writer of the field-tagged parcel format:
 * each field starts with an int whose low 16 bits are its id and high 16 bits its size, or 0xFFFF
 * with the size in the next int.
 */
public final class PermissionChecker {

    private PermissionChecker() {
    }

    public static void requireNotEmpty(String value, String name) {
        Validate.notEmptyParam(value, name);
    }

    public static Drawable loadDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }

    public static void writeHeader(Parcel parcel, int id, int size) {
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
