/*
 * Holds an order's price breakdown around a ReceiptInfo and makes it Parcelable. The short
 * constructor sets discountPrice and totalPrice to 0 and leaves every optional discount and bonus
 * amount null. Parcel writing and reading use one fixed order: receiptInfo, deliveryCost, the two
 * plain ints, then the four optional amounts. Each optional amount is written as a 0/1 presence
 * int, followed by its value only when present.
 */
package checkout.model

import android.os.Parcel
import android.os.Parcelable
import app.cart3.ReceiptInfo

data class OrderReceipt(
    val receiptInfo: ReceiptInfo,
    val deliveryCost: Int?,
    val discountPrice: Int,
    val totalPrice: Int,
    val promotionsDiscount: Int?,
    val autoOrderDiscount: Int?,
    val debitedBonuses: Int?,
    val debitedBonusesAutoOrder: Int?
) : Parcelable {

    /**
     * Takes only the receipt info and delivery cost; OrderReceipt(info, 300) equals the full
     * constructor with 0, 0 and four nulls after those two arguments.
     */
    constructor(receiptInfo: ReceiptInfo, deliveryCost: Int?) : this(
        receiptInfo,
        deliveryCost,
        0,
        0,
        null,
        null,
        null,
        null
    )

    constructor(source: Parcel) : this(
        receiptInfo = ReceiptInfo.CREATOR.createFromParcel(source),
        deliveryCost = if (source.readInt() == 0) null else source.readInt(),
        discountPrice = source.readInt(),
        totalPrice = source.readInt(),
        promotionsDiscount = if (source.readInt() == 0) null else source.readInt(),
        autoOrderDiscount = if (source.readInt() == 0) null else source.readInt(),
        debitedBonuses = if (source.readInt() == 0) null else source.readInt(),
        debitedBonusesAutoOrder = if (source.readInt() == 0) null else source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        receiptInfo.writeToParcel(this, flags)
        // A null deliveryCost writes only 0; a cost of 300 writes 1 then 300, which matches the
        // reader's presence check.
        if (deliveryCost == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(deliveryCost)
        }
        writeInt(discountPrice)
        writeInt(totalPrice)
        if (promotionsDiscount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(promotionsDiscount)
        }
        if (autoOrderDiscount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(autoOrderDiscount)
        }
        if (debitedBonuses == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(debitedBonuses)
        }
        if (debitedBonusesAutoOrder == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(debitedBonusesAutoOrder)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderReceipt> = object : Parcelable.Creator<OrderReceipt> {
            override fun createFromParcel(source: Parcel): OrderReceipt = OrderReceipt(source)
            override fun newArray(size: Int): Array<OrderReceipt?> = arrayOfNulls(size)
        }
    }
}
