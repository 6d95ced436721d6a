/*
 * Navigation arguments for the image viewer: a list of image strings and the position to start
 * from. They are written to and read from a Parcel by hand.
 */
package app.imageviewer

import android.os.Parcel
import android.os.Parcelable

data class GalvaVanNavArgs(
    val images: ArrayList<String>,
    val currentPosition: Int,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The reads in createFromParcel must use this same order, the list first and then the int.
        // Swapping either side breaks restoring.
        parcel.writeStringList(images)
        parcel.writeInt(currentPosition)
    }

    companion object CREATOR : Parcelable.Creator<GalvaVanNavArgs> {
        override fun createFromParcel(parcel: Parcel): GalvaVanNavArgs {
            return GalvaVanNavArgs(parcel.createStringArrayList() as ArrayList<String>, parcel.readInt())
        }

        override fun newArray(size: Int): Array<GalvaVanNavArgs?> {
            return arrayOfNulls(size)
        }
    }
}
