/*
 * Product card with three required strings, read from JSON by a Moshi adapter and passed between
 * Android components as a Parcelable.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Карточка товара.
 */
@JsonClass(generateAdapter = true)
data class ProductResponse(
    /** id продукта */
    val id: String,
    /** Изображение */
    val image: String,
    /** Строка с количеством */
    val quantity: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Fields are written in the order id, image, quantity, and createFromParcel reads them in
        // the same order, so the two must change together.
        dest.writeString(id)
        dest.writeString(image)
        dest.writeString(quantity)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ProductResponse> = object : Parcelable.Creator<ProductResponse> {

            override fun createFromParcel(parcel: Parcel): ProductResponse = ProductResponse(
                id = parcel.readString()!!,
                image = parcel.readString()!!,
                quantity = parcel.readString()!!,
            )

            override fun newArray(size: Int): Array<ProductResponse?> = arrayOfNulls(size)
        }
    }
}
