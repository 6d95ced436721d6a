/*
 * Holds a delivery tariff price and makes it Parcelable by hand, writing and reading one int.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryTariffResponse(
        val price: Int
) : Parcelable {

    /**
     * The parcel holds exactly one int, which createFromParcel reads back as the price.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(price)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryTariffResponse> = Creator()
    }

    class Creator : Parcelable.Creator<DeliveryTariffResponse> {

        override fun createFromParcel(parcel: Parcel): DeliveryTariffResponse = parcel.run {
            DeliveryTariffResponse(readInt())
        }

        override fun newArray(size: Int): Array<DeliveryTariffResponse?> = arrayOfNulls(size)
    }
}
