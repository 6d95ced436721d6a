/*
 * Carries a metro station name and a colour int across a Parcel. The creator reads the name and
 * then the colour, in the order writeToParcel writes them. A null name read back throws, and the
 * non-null String type means the name is always written non-null.
 */
package app.pickup4

import android.os.Parcel
import android.os.Parcelable

public data class MetroItem(
    val name: String,
    val color: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(color)
    }
    public companion object {
        @JvmField val CREATOR: Parcelable.Creator<MetroItem> = MetroItemCreator()
        public class MetroItemCreator : Parcelable.Creator<MetroItem> {
            override fun createFromParcel(parcel: Parcel): MetroItem {
                return MetroItem(
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<MetroItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
