/*
 * Holds a discount value and an optional expiration date. As a Parcelable it writes the two fields
 * in order and reads them back in that same order.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductDiscountResponse(
    val value: Int,
    val expirationDate: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * value goes first, then expirationDate, and createFromParcel reads them in this order. A null
     * date is written and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(value)
        parcel.writeString(expirationDate)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductDiscountResponse> {

            override fun createFromParcel(parcel: Parcel) = ProductDiscountResponse(
                parcel.readInt(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<ProductDiscountResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
