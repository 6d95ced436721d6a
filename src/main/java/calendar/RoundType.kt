package calendar

import android.os.Parcel
import android.os.Parcelable

/** How a calendar cell's background is rounded: none, at the first day of a range, at its last day. */
enum class RoundType : Parcelable {
    NONE, BEGINNING, END;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(ordinal)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoundType> = object : Parcelable.Creator<RoundType> {
            override fun createFromParcel(parcel: Parcel): RoundType = values()[parcel.readInt()]
            override fun newArray(size: Int): Array<RoundType?> = arrayOfNulls(size)
        }
    }
}
