package ru.teldevex.petshop.network.models.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Cart receipt response, it contains information about the receipt of a cart, including prices and discounts.
 *
 * @param productsCount number of products in the cart.
 * @param totalWeight total weight of the cart.
 * @param preliminaryPrice preliminary price of the cart.
 * @param promotionsDiscount promotions discount, if any.
 * @param autoOrderDiscount auto order discount, if any.
 * @param usedBonuses used bonuses, if any.
 * @param totalPrice the total price of the cart.
 * @param promocodeDiscount a promo code discount, if any.
 */
@JsonClass(generateAdapter = true)
data class CartReceiptResponse(
    val productsCount: Int,
    val totalWeight: Int,
    val preliminaryPrice: Int,
    val promotionsDiscount: Int?,
    val autoOrderDiscount: Int?,
    val usedBonuses: Int?,
    val debitedBonuses: Int?,
    val debitedBonusesAutoOrder: Int?,
    val totalPrice: Int,
    val promocodeDiscount: Int?
) : Parcelable {

    override fun describeContents(): Int = 0

    // Nullable values are written as a presence flag (0 or 1) followed by the value.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Field order here must match createFromParcel exactly, since a Parcel is read back
        // positionally with no names.
        dest.writeInt(productsCount)
        dest.writeInt(totalWeight)
        dest.writeInt(preliminaryPrice)
        // A zero flag means null; for example a discount of 150 is written as 1 then 150, and null
        // as a single 0.
        if (promotionsDiscount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(promotionsDiscount)
        }
        if (autoOrderDiscount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(autoOrderDiscount)
        }
        if (usedBonuses == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(usedBonuses)
        }
        if (debitedBonuses == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(debitedBonuses)
        }
        if (debitedBonusesAutoOrder == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(debitedBonusesAutoOrder)
        }
        // totalPrice sits between the nullable fields, so it has no flag and is read with a single
        // readInt.
        dest.writeInt(totalPrice)
        if (promocodeDiscount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(promocodeDiscount)
        }
    }

    /**
     * Each nullable field consumes a flag int first and a second int only when the flag is
     * non-zero, mirroring writeToParcel.
     */
    class CartReceiptResponseCreator : Parcelable.Creator<CartReceiptResponse> {
        override fun createFromParcel(parcel: Parcel): CartReceiptResponse = with(parcel) {
            CartReceiptResponse(
                productsCount = readInt(),
                totalWeight = readInt(),
                preliminaryPrice = readInt(),
                promotionsDiscount = if (readInt() == 0) null else readInt(),
                autoOrderDiscount = if (readInt() == 0) null else readInt(),
                usedBonuses = if (readInt() == 0) null else readInt(),
                debitedBonuses = if (readInt() == 0) null else readInt(),
                debitedBonusesAutoOrder = if (readInt() == 0) null else readInt(),
                totalPrice = readInt(),
                promocodeDiscount = if (readInt() == 0) null else readInt()
            )
        }

        override fun newArray(size: Int): Array<CartReceiptResponse?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable runtime looks
         * up by reflection.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CartReceiptResponse> = CartReceiptResponseCreator()
    }
}
