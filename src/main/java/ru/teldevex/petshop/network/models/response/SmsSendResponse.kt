/*
 * Wraps a single integer lifetime that can be read from JSON and carried through an Android Parcel
 * as one int.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SmsSendResponse(

    val lifetime: Int

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(lifetime)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SmsSendResponse> {
        override fun createFromParcel(parcel: Parcel): SmsSendResponse =
            SmsSendResponse(
                parcel.readInt()
            )

        override fun newArray(size: Int): Array<SmsSendResponse?> = arrayOfNulls(size)
    }

}
