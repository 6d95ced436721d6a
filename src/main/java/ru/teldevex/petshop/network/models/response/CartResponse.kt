/*
 * Wraps a CartDetailsResponse as its only payload and parcels it by handing the parcel straight to
 * the inner object.
 */
package ru.teldevex.petshop.network.models.response

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Cart response.
 *
 * @param cart cart information object.
 */
@JsonClass(generateAdapter = true)
data class CartResponse(
    val cart: CartDetailsResponse
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Only the inner cart's data is written, so createFromParcel must read it back with
     * CartDetailsResponse's own creator.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        cart.writeToParcel(dest, flags)
    }

    class CartResponseCreator : Parcelable.Creator<CartResponse> {
        override fun createFromParcel(parcel: Parcel): CartResponse {
            return CartResponse(cart = parcelableCreator<CartDetailsResponse>().createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<CartResponse?>  = arrayOfNulls(size)
    }

    companion object {
        /**
         * Exposed as a static field so Android can find the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CartResponse> = CartResponseCreator()
    }
}
