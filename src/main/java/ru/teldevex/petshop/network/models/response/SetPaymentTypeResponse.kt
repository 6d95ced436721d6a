/*
 * Wraps a single taskId string that can be read from JSON and written to or restored from an
 * Android Parcel as one string.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetPaymentTypeResponse(

    val taskId: String

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(taskId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SetPaymentTypeResponse> {
        override fun createFromParcel(parcel: Parcel): SetPaymentTypeResponse =
            SetPaymentTypeResponse(
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<SetPaymentTypeResponse?> = arrayOfNulls(size)
    }

}
