/*
 * Carries an opening-hours text across a Parcel with two flags: whether the place is open and
 * whether the time is shown. The text is written first, then each flag as 1 or 0 in declaration
 * order. The creator reads them back in that order and treats any non-zero int as true.
 */
package app.pickup4

import android.os.Parcel
import android.os.Parcelable

public data class OpenTime(
    val text: String,
    val isOpened: Boolean,
    val isOpenTimeVisible: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeInt(if (isOpened) 1 else 0)
        dest.writeInt(if (isOpenTimeVisible) 1 else 0)
    }
    public companion object {
        @JvmField val CREATOR: Parcelable.Creator<OpenTime> = OpenTimeCreator()
        public class OpenTimeCreator : Parcelable.Creator<OpenTime> {
            override fun createFromParcel(parcel: Parcel): OpenTime {
                return OpenTime(
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<OpenTime?> {
                return arrayOfNulls(size)
            }
        }
    }
}
