/*
 * Static helpers that join two strings and write an int followed by an unboxed Integer to a
 * Parcel.
 */
package app.parcel;

import android.os.Parcel;

public final class ParcelHelper {
    public static String concat(String str1, String str2) {
        return new StringBuilder(str1).append(str2).toString();
    }

    public static void writeParcelInts(Parcel parcel, int a, Integer b) {
        parcel.writeInt(a);
        // Unboxing throws NullPointerException when b is null, after a has already been written.
        parcel.writeInt(b);
    }
}
