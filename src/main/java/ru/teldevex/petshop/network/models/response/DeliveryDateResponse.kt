/*
 * Holds one optional date string that is read from JSON through a generated Moshi adapter and
 * passed between Android components as a Parcelable; writeToParcel and createFromParcel each
 * handle that single string.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DeliveryDateResponse(
    val date: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // writeString accepts null and readString returns it as null, so no presence flag is
        // needed.
        parcel.writeString(date)
    }

    companion object CREATOR : Parcelable.Creator<DeliveryDateResponse> {
        override fun createFromParcel(parcel: Parcel): DeliveryDateResponse {
            return DeliveryDateResponse(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DeliveryDateResponse?> {
            return arrayOfNulls(size)
        }
    }
}
