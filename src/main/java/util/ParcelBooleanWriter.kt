package util

import android.os.Parcel

/**
 * Writes a present nullable Boolean the way the hand-written creators read it back (written where
 * its callers name it, app/pickup4/OrderPickupInfo): the marker Int, then 1 for true or 0 for false.
 */
object ParcelBooleanWriter {

    fun writeWithFlag(dest: Parcel, flag: Int, value: Boolean) {
        dest.writeInt(flag)
        dest.writeInt(if (value) 1 else 0)
    }
}
