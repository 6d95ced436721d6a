/*
 * Carries one payment option for an order with an optional order id, an optional list of blockers
 * and an availability flag, and makes it Parcelable. writeToParcel and the Parcel constructor must
 * keep one order: the payment first, then each nullable value as a 0/1 presence int followed by
 * its data only when present, then the flag as an int. CREATOR sends unparcelling into that
 * constructor.
 */
package checkout.model

import android.os.Parcel
import android.os.Parcelable
import order.updates.UpdateResult

data class OrderPaymentType(
    val payment: Payment,
    val orderId: Int?,
    val blockers: List<OrderBlocker>?,
    val isAvailable: Boolean
) : UpdateResult, Parcelable {

    /**
     * Reports the nested payment's id as this result's value, not the order id.
     */
    override val value: Any? get() = payment.id

    constructor(source: Parcel) : this(
        payment = Payment.CREATOR.createFromParcel(source),
        orderId = if (source.readInt() == 0) null else source.readInt(),
        blockers = if (source.readInt() == 0) {
            null
        } else {
            val size = source.readInt()
            ArrayList<OrderBlocker>(size).apply {
                // Each blocker is rebuilt through the CREATOR static field looked up by
                // reflection, reading exactly size entries in written order; a list [a, b] arrives
                // as 2, then a, then b.
                repeat(size) { add((OrderBlocker::class.java.getField("CREATOR").get(null) as Parcelable.Creator<*>).createFromParcel(source) as OrderBlocker) }
            }
        },
        isAvailable = source.readInt() != 0
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        payment.writeToParcel(this, flags)
        if (orderId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(orderId)
        }
        if (blockers == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(blockers.size)
            blockers.forEach { it.writeToParcel(this, flags) }
        }
        writeInt((if (isAvailable) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderPaymentType> =
            object : Parcelable.Creator<OrderPaymentType> {
                override fun createFromParcel(source: Parcel): OrderPaymentType =
                    OrderPaymentType(source)

                override fun newArray(size: Int): Array<OrderPaymentType?> =
                    arrayOfNulls(size)
            }
    }
}
