/*
 * Holds an engraving id and its ordered lines, and flattens both into a Parcel by handing each
 * line to its own parcel format.
 */
package app.cart3

import android.os.Parcel
import android.os.Parcelable

data class Engraving(
        val id: Int,
        val lines: List<EngravingLine>
) : Parcelable {

    class EngravingCreator : Parcelable.Creator<Engraving> {
        // Lines are stored as a count followed by each line's own parcel data
        override fun createFromParcel(parcel: Parcel) = Engraving(
                id = parcel.readInt(),
                lines = List(parcel.readInt()) { EngravingLine.CREATOR.createFromParcel(parcel) }
        )

        override fun newArray(size: Int): Array<Engraving?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // Example: two lines write id, then 2, then two four-field line records, and the creator
        // reads that 2 to know how many records follow.
        parcel.writeInt(lines.size)
        lines.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Engraving> = EngravingCreator()
    }
}
