/*
 * Holds the pickup-delivery part of an order response, parsed from JSON by Moshi and carried
 * between Android components as a Parcelable. The Parcel constructor reads trackingNumber,
 * terminal and deliveryDate in the same order that writeToParcel writes them. Only deliveryDate
 * gets a leading 0/1 presence flag, since terminal is non-null.
 */
package ru.teldevex.petshop.network.models.response

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TypePickupResponse(
    val trackingNumber: String?,
    val terminal: TerminalResponse,
    val deliveryDate: DeliveryDateResponse?
) : Parcelable {
    /**
     * When deliveryDate is null, the Parcel ends with a single 0 int, so the constructor stops
     * without reading a DeliveryDateResponse.
     */
    private constructor(parcel: Parcel) : this(
        trackingNumber = parcel.readString(),
        terminal = parcelableCreator<TerminalResponse>().createFromParcel(parcel),
        deliveryDate = if (parcel.readInt() == 0) null else DeliveryDateResponse.CREATOR.createFromParcel(parcel)
    )
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TypePickupResponse> {
            override fun createFromParcel(source: Parcel): TypePickupResponse {
                return TypePickupResponse(source)
            }

            override fun newArray(size: Int): Array<TypePickupResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(trackingNumber)
        terminal.writeToParcel(dest, flags)
        if (deliveryDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            deliveryDate.writeToParcel(dest, flags)
        }
    }
}
