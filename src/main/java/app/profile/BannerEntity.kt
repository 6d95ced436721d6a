/*
 * Pairs an integer id with a non-null name and parcels them as an int followed by a string.
 * readFromParcel reads them back in that order and throws if the name comes back null.
 */
package app.profile

import android.os.Parcel
import android.os.Parcelable

data class BannerEntity(val id: Int, val name: String) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BannerEntity> = object : Parcelable.Creator<BannerEntity> {
            override fun createFromParcel(parcel: Parcel) = readFromParcel(parcel)
            override fun newArray(size: Int) = arrayOfNulls<BannerEntity?>(size)
        }

        private fun readFromParcel(parcel: Parcel) = BannerEntity(
            id = parcel.readInt(),
            name = parcel.readString()!!
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
    }
}
