/*
 * Describes one engraving line, with its position, symbol limits and text, and copies it to and
 * from a Parcel field by field in a fixed order.
 */
package app.cart3

import android.os.Parcel
import android.os.Parcelable

data class EngravingLine(
        val index: Int,
        val maxSymbols: Int,
        val minSymbols: Int,
        val text: String
) : Parcelable {

    /**
     * Returns a copy with the same index and limits but an empty text.
     */
    fun withoutText() = copy(index, maxSymbols, minSymbols, text = "")

    class EngravingLineCreator : Parcelable.Creator<EngravingLine> {
        // Reads the fields in the order writeToParcel writes them, and the !! on text throws if a
        // null string is read.
        override fun createFromParcel(parcel: Parcel) = EngravingLine(
                index = parcel.readInt(),
                maxSymbols = parcel.readInt(),
                minSymbols = parcel.readInt(),
                text = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<EngravingLine?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(index)
        parcel.writeInt(maxSymbols)
        parcel.writeInt(minSymbols)
        parcel.writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EngravingLine> = EngravingLineCreator()
    }
}
