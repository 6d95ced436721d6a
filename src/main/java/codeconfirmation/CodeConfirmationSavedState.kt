/*
 * Holds one timestamp, which ScreenActionDispatcher fills with the current time when it reopens
 * the sheet, and writes it to a Parcel as a single long.
 */
package codeconfirmation

import android.os.Parcel
import android.os.Parcelable

data class CodeConfirmationSavedState(
    val timestamp: Long
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(timestamp)
    }

    companion object CREATOR : Parcelable.Creator<CodeConfirmationSavedState> {

        /**
         * The long must sit at the parcel's current position, which CodeConfirmationNavArgs
         * arranges right after its flag.
         */
        override fun createFromParcel(parcel: Parcel): CodeConfirmationSavedState {
            return CodeConfirmationSavedState(
                timestamp = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<CodeConfirmationSavedState?> {
            return arrayOfNulls(size)
        }
    }
}
