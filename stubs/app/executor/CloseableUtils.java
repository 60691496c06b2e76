// Stand-in for Play services' SafeParcelWriter (play-services-basement, not served), in the
// argument order the code uses: writes SafeParcel headers and fields.
package app.executor;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class CloseableUtils {
    private CloseableUtils() {
    }

    /** Writes an object header with the given magic id; returns the start passed to finishObjectHeader. */
    public static int beginObjectHeader(int id, Parcel parcel) {
        return beginVariableData(parcel, id);
    }

    public static void finishObjectHeader(int start, Parcel parcel) {
        finishVariableData(parcel, start);
    }

    /** A field header: id in the low 16 bits, size in the high 16 bits, or a separate size int when large. */
    public static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        int start = beginVariableData(parcel, id);
        value.writeToParcel(parcel, flags);
        finishVariableData(parcel, start);
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        int start = beginVariableData(parcel, id);
        parcel.writeString(value);
        finishVariableData(parcel, start);
    }

    public static void writeStringList(Parcel parcel, int id, List<String> values) {
        if (values == null) {
            return;
        }
        int start = beginVariableData(parcel, id);
        parcel.writeStringList(values);
        finishVariableData(parcel, start);
    }

    private static int beginVariableData(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    private static void finishVariableData(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
