/*
 * TypePickup holds a pick-up shipment made of an optional tracking number, a required terminal and
 * an optional delivery date. These are parcelled in that order and read back by CREATOR in the
 * same sequence.
 */
package checkout.model

import android.os.Parcel
import android.os.Parcelable

/** Basic model structure for specific type of pick-up shipment */
public data class TypePickup(
    public val trackingNumber: String?,
    public val terminal: Terminal,
    public val deliveryDate: DeliveryDate?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(trackingNumber)
        // The terminal is never null, so it is written inline with no marker, and its whole layout
        // sits between the tracking number and the delivery date marker.
        terminal.writeToParcel(dest, flags)
        if (deliveryDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            deliveryDate.writeToParcel(dest, flags)
        }
    }

    public companion object {

        @JvmField
        public val CREATOR: Parcelable.Creator<TypePickup> = object : Parcelable.Creator<TypePickup> {
            override fun createFromParcel(source: Parcel): TypePickup {
                // Terminal.CREATOR must consume exactly the terminal's data so that the following
                // delivery date marker lines up.
                return TypePickup(
                    trackingNumber = source.readString(),
                    terminal = Terminal.CREATOR.createFromParcel(source),
                    deliveryDate = if (source.readInt() == 0) null else DeliveryDate.CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<TypePickup?> = arrayOfNulls(size)
        }
    }
}
