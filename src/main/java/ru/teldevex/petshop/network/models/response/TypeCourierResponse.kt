/*
 * Holds the courier-delivery part of an order response, read from JSON by Moshi and passed between
 * Android components as a Parcelable. The private Parcel constructor and writeToParcel must walk
 * the fields in the same order: courierInformation, trackingNumber, deliveryDate, timeInterval,
 * address. Each nullable object field is preceded by an int flag, 0 for null and 1 for present.
 */
package ru.teldevex.petshop.network.models.response

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TypeCourierResponse(
    val courierInformation: CourierInformationResponse?,
    val trackingNumber: String?,
    val deliveryDate: DeliveryDateResponse,
    val timeInterval: TimeIntervalResponse?,
    val address: DeliveryAddressResponse?
) : Parcelable {

    /**
     * Reads the flag before each nullable object and only then the object itself, so a Parcel
     * holding 0 for courierInformation moves straight on to the trackingNumber string.
     */
    private constructor(parcel: Parcel) : this(
        courierInformation = if (parcel.readInt() == 0) null else parcelableCreator<CourierInformationResponse>().createFromParcel(parcel),
        trackingNumber = parcel.readString(),
        deliveryDate = DeliveryDateResponse.CREATOR.createFromParcel(parcel),
        timeInterval = if (parcel.readInt() == 0) null else parcelableCreator<TimeIntervalResponse>().createFromParcel(parcel),
        address = if (parcel.readInt() == 0) null else parcelableCreator<DeliveryAddressResponse>().createFromParcel(parcel)
    )

    companion object {
        // @JvmField exposes CREATOR as a static field, which is where the Android Parcelable
        // machinery looks for it.
        @JvmField
        val CREATOR = object : Parcelable.Creator<TypeCourierResponse> {
            override fun createFromParcel(source: Parcel): TypeCourierResponse {
                return TypeCourierResponse(source)
            }

            override fun newArray(size: Int): Array<TypeCourierResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (courierInformation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            courierInformation.writeToParcel(dest, flags)
        }
        dest.writeString(trackingNumber)
        deliveryDate.writeToParcel(dest, flags)
        if (timeInterval == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            timeInterval.writeToParcel(dest, flags)
        }
        if (address == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            address.writeToParcel(dest, flags)
        }
    }
}
