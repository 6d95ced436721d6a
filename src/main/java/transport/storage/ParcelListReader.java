/*
 * Reads each transport context that has at least one event into a list: every row is fed to an
 * object from U3.t_2.a(), and the result of its a() call is collected. The cursor is closed even
 * when reading fails. Two static helpers add a parcel-created item to a list and join strings with
 * ints.
 */
package transport.storage;

import b4.p_2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.util.ArrayList;

public final class ParcelListReader implements p_2.a_2 {
    @Override
    public final Object apply(final Object handle) {
        // Joining with events and using DISTINCT yields each context once, however many events
        // point to it.
        final String sql = "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id";
        final Cursor cursor = ((SQLiteDatabase) handle).rawQuery(sql, new String[0]);
        final Cursor carrier = cursor;
        try {
            final ArrayList bucket = new ArrayList<>();
            while (carrier.moveToNext()) {
                final U3.k_2.a_2 outer = U3.t_2.a();
                final Cursor ref = carrier;
                final String name = ref.getString(1);
                {
                    outer.b(name);
                }
                final Cursor lane = ref;
                {
                    outer.c(e4.a_2.b(lane.getInt(2)));
                }
                final Cursor value = lane;
                final String payload = value.getString(3);
                {
                    // A null extras column stays null; any other value is decoded from Base64 with
                    // the default flags.
                    byte[] bytes = payload == null ? null : Base64.decode(payload, 0);
                    outer.b = bytes;
                }
                final Object entry = outer.a();
                bucket.add(entry);
            }
            return bucket;
        } finally {
            carrier.close();
        }
    }

    public static <T> int addFromParcel(Parcelable.Creator<T> creator, Parcel parcel, java.util.ArrayList<T> list, int size, int i) {
        list.add(creator.createFromParcel(parcel));
        // Returns size + i; the list's own size plays no part in the result.
        return size + i;
    }

    public static StringBuilder buildString(String str, int i, String str2, int i2, String str3) {
        return new StringBuilder(str).append(i).append(str2).append(i2).append(str3);
    }
}
