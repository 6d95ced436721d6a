/*
 * Summarises a cart receipt as counts, weight, prices, discounts, bonuses and delivery cost, and
 * every parameter has a default so callers can pass only what they know. Non-null ints go into the
 * Parcel as they are, while each nullable one gets a presence flag first. The creator must read
 * flags and values in the same order the writer produced them.
 */
package app.cart3

import android.os.Parcel
import android.os.Parcelable

data class ReceiptInfo(
        val productsCount: Int = 0,
        val totalWeight: Int = 0,
        val preliminaryPrice: Int = 0,
        val promotionsDiscount: Int? = null,
        val autoOrderDiscount: Int? = null,
        val usedBonuses: Int = 0,
        val debitedBonuses: Int? = null,
        val debitedBonusesAutoOrder: Int? = null,
        val totalPrice: Int = 0,
        val promocodeDiscount: Int? = null,
        val deliveryCost: Int? = null
) : Parcelable {

    class ReceiptInfoCreator : Parcelable.Creator<ReceiptInfo> {
        /**
         * Kotlin evaluates named arguments in the order written here, which matches the field
         * order in writeToParcel, so reordering these lines would shift every later read.
         */
        override fun createFromParcel(parcel: Parcel) = ReceiptInfo(
                productsCount = parcel.readInt(),
                totalWeight = parcel.readInt(),
                preliminaryPrice = parcel.readInt(),
                promotionsDiscount = if (parcel.readInt() != 0) parcel.readInt() else null,
                autoOrderDiscount = if (parcel.readInt() != 0) parcel.readInt() else null,
                usedBonuses = parcel.readInt(),
                debitedBonuses = if (parcel.readInt() != 0) parcel.readInt() else null,
                debitedBonusesAutoOrder = if (parcel.readInt() != 0) parcel.readInt() else null,
                totalPrice = parcel.readInt(),
                promocodeDiscount = if (parcel.readInt() != 0) parcel.readInt() else null,
                deliveryCost = if (parcel.readInt() != 0) parcel.readInt() else null
        )

        override fun newArray(size: Int): Array<ReceiptInfo?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    // Nullable values are written as a presence flag (0 or 1) followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(productsCount)
        parcel.writeInt(totalWeight)
        parcel.writeInt(preliminaryPrice)
        // For example, promotionsDiscount = 150 writes 1 then 150, while null writes a single 0.
        if (promotionsDiscount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(promotionsDiscount)
        }
        if (autoOrderDiscount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(autoOrderDiscount)
        }
        parcel.writeInt(usedBonuses)
        if (debitedBonuses == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(debitedBonuses)
        }
        if (debitedBonusesAutoOrder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(debitedBonusesAutoOrder)
        }
        parcel.writeInt(totalPrice)
        if (promocodeDiscount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(promocodeDiscount)
        }
        if (deliveryCost == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(deliveryCost)
        }
    }

    companion object {
        /**
         * deliveryCost is left out, so this instance keeps its default null and parcels it as a
         * single 0 flag.
         */
        val DEFAULT_RECEIPT_INFO: ReceiptInfo = ReceiptInfo(
                productsCount = 12,
                totalWeight = 700,
                preliminaryPrice = 200,
                promotionsDiscount = 1,
                autoOrderDiscount = 500,
                usedBonuses = 12,
                debitedBonuses = 23,
                debitedBonusesAutoOrder = 32,
                totalPrice = 1560,
                promocodeDiscount = 12
        )
        @JvmField
        val CREATOR: Parcelable.Creator<ReceiptInfo> = ReceiptInfoCreator()
    }
}
