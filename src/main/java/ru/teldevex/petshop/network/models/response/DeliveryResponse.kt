/*
 * Describes a delivery option with a name, carrier, delivery type and optional pickup and courier
 * details; it is read from JSON by a generated Moshi adapter and carried as a Parcelable. The
 * parcel layout is the name, the carrier record, the enum constant's name, and then a 0/1 flag
 * before each optional part. createFromParcel reads the same sequence, so a change on one side
 * must be mirrored on the other.
 */
package ru.teldevex.petshop.network.models.response

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import ru.teldevex.petshop.network.models.type.DeliveryType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryResponse(
    val name: String,
    val carrier: CarrierResponse,
    val deliveryType: DeliveryType,
    val typePickup: TypePickupResponse?,
    val typeCourier: TypeCourierResponse?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // carrier is non-null, so its record is written inline with no flag and read back through
        // parcelableCreator.
        carrier.writeToParcel(parcel, flags)
        // The enum is stored by constant name; on reading, valueOf throws IllegalArgumentException
        // if the name matches no DeliveryType constant.
        parcel.writeString(deliveryType.name)

        // A lone 0 marks a null typePickup; a 1 is followed by the pickup's own record.
        if (typePickup == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            typePickup.writeToParcel(parcel, flags)
        }

        // Same flag scheme for typeCourier, written after the pickup part, so it is also read
        // after it.
        if (typeCourier == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            typeCourier.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<DeliveryResponse> {
        override fun createFromParcel(parcel: Parcel): DeliveryResponse {
            return DeliveryResponse(
                name = parcel.readString()!!,
                carrier = parcelableCreator<CarrierResponse>().createFromParcel(parcel),
                deliveryType = DeliveryType.valueOf(parcel.readString()!!),
                typePickup =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // The flag has already been consumed by readInt, so the parcel is
                        // positioned at the start of the pickup record.
                        TypePickupResponse.CREATOR.createFromParcel(parcel)
                    },
                typeCourier =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        TypeCourierResponse.CREATOR.createFromParcel(parcel)
                    },
            )
        }

        override fun newArray(size: Int): Array<DeliveryResponse?> {
            return arrayOfNulls(size)
        }
    }
}
