/*
 * Holds an optional group name, description and merged flag; it is filled from JSON by a generated
 * Moshi adapter and carried as a Parcelable. The nullable Boolean is written as two ints so that
 * null, true and false all survive a parcel round trip.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryGroupResponse(
    val name: String?,
    val description: String?,
    val merged: Boolean?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(description)
        // A leading 0/1 flag marks a null value.
        if (merged == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, merged = false is written as 1 then 0 and reads back as false, while
            // null is written as a single 0.
            parcel.writeInt(if (merged) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<DeliveryGroupResponse> {
        override fun createFromParcel(parcel: Parcel): DeliveryGroupResponse {
            return DeliveryGroupResponse(
                name = parcel.readString(),
                description = parcel.readString(),
                merged = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<DeliveryGroupResponse?> {
            return arrayOfNulls(size)
        }
    }
}
