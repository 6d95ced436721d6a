/*
 * Wraps one Int so it can travel in a Parcel. The write and the read each handle exactly one int.
 */
package app.parcel2

import android.os.Parcel
import android.os.Parcelable

class ParcelableInt(val value: Int) : Parcelable {

    /**
     * Zero marks that no special contents such as file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(value)
    }

    class ParcelCreator : Parcelable.Creator<ParcelableInt> {
        override fun createFromParcel(parcel: Parcel): ParcelableInt {
            return ParcelableInt(parcel.readInt())
        }

        override fun newArray(size: Int): Array<ParcelableInt?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableInt> = ParcelCreator()
    }
}
