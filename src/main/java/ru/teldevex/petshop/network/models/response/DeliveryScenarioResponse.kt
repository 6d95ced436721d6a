/*
 * Holds one delivery scenario and makes it Parcelable by hand. writeToParcel and
 * Creator.createFromParcel must read and write the same fields in the same order. Each nullable
 * nested object is preceded by an int marker, 0 for null and 1 for present. The required carrier
 * is written directly, without a marker.
 */
package ru.teldevex.petshop.network.models.response

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import ru.teldevex.petshop.network.models.type.DeliveryType

@JsonClass(generateAdapter = true)
data class DeliveryScenarioResponse(
        val id: Int,
        val name: String,
        val group: DeliveryGroupResponse?,
        val carrier: CarrierResponse,
        val deliveryType: DeliveryType,
        val tariff: DeliveryTariffResponse?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(id)
        writeString(name)
        if (group == null) {
            writeInt(0)
        } else {
            writeInt(1)
            group.writeToParcel(this, flags)
        }
        carrier.writeToParcel(this, flags)
        // The enum is stored by its constant name and restored with valueOf, which throws if the
        // string read back matches no constant.
        writeString(deliveryType.name)
        if (tariff == null) {
            writeInt(0)
        } else {
            writeInt(1)
            tariff.writeToParcel(this, flags)
        }
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryScenarioResponse> = Creator()
    }

    class Creator : Parcelable.Creator<DeliveryScenarioResponse> {

        override fun createFromParcel(parcel: Parcel): DeliveryScenarioResponse = parcel.run {
            // Kotlin evaluates these arguments left to right, so the reads follow the write order.
            // For example, a group marker of 0 yields null, and the very next read begins the
            // carrier.
            DeliveryScenarioResponse(
                    readInt(),
                    readString()!!,
                    if (readInt() == 0) null else DeliveryGroupResponse.CREATOR.createFromParcel(this),
                    parcelableCreator<CarrierResponse>().createFromParcel(this),
                    DeliveryType.valueOf(readString()!!),
                    if (readInt() == 0) null else DeliveryTariffResponse.CREATOR.createFromParcel(this))
        }

        override fun newArray(size: Int): Array<DeliveryScenarioResponse?> = arrayOfNulls(size)
    }
}
