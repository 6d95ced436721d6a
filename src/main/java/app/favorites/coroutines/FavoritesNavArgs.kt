/*
 * Navigation argument that holds the previous screen's title, written to and read back from a
 * Parcel as a single string.
 */
package app.favorites.coroutines

import android.os.Parcel
import android.os.Parcelable

data class FavoritesNavArgs(
    val previousScreenTitle: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(previousScreenTitle)
    }

    /**
     * Named CREATOR so the Android runtime can find it. Reading fails with NullPointerException if
     * the parcel holds a null string.
     */
    companion object CREATOR : Parcelable.Creator<FavoritesNavArgs> {

        override fun createFromParcel(
            parcel: Parcel,
        ): FavoritesNavArgs {
            return FavoritesNavArgs(
                previousScreenTitle = parcel.readString(
                )!!,
            )
        }

        override fun newArray(
            size: Int,
        ): Array<FavoritesNavArgs?> {
            return arrayOfNulls(
                size = size,
            )
        }
    }
}
