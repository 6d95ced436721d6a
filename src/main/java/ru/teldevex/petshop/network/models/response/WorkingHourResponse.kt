/*
 * Holds one opening time and one closing time as strings. It is read from JSON by a Moshi adapter
 * and parcelled field by field, also inside a WorkingDayResponse parcel.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorkingHourResponse(

    val open: String,
    val close: String

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(open)
        writeString(close)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WorkingHourResponse> {

        /**
         * Reads open and then close, matching writeToParcel; a null string in either slot fails at
         * the !!.
         */
        override fun createFromParcel(parcel: Parcel): WorkingHourResponse = with(parcel) {
            WorkingHourResponse(
                    open = readString()!!,
                    close = readString()!!
            )
        }

        override fun newArray(size: Int): Array<WorkingHourResponse?> = arrayOfNulls(size)
    }

}
