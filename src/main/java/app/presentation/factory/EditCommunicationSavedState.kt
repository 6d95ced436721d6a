/*
 * Parcels the typed input as a single string, read back in createFromParcel with a non-null
 * assertion.
 */
package app.presentation.factory

import android.os.Parcel
import android.os.Parcelable

data class EditCommunicationSavedState(val input: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(input)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EditCommunicationSavedState> {
            override fun createFromParcel(parcel: Parcel) = EditCommunicationSavedState(parcel.readString()!!)

            override fun newArray(size: Int): Array<EditCommunicationSavedState?> = arrayOfNulls(size)
        }
    }
}
