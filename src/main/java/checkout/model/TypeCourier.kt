/*
 * TypeCourier groups the optional parts of a courier shipment and parcels each nested object
 * behind a 0/1 marker. It delegates to that object's own writeToParcel, and the reader calls the
 * matching CREATOR. createFromParcel mirrors the writer's field order exactly. The tracking number
 * needs no marker, because writeString and readString carry null themselves.
 */
package checkout.model

import android.os.Parcel
import android.os.Parcelable
import app.profile.ProfileAddress

/** Basic model structure for specific type of courier shipment */
public data class TypeCourier(
    public val courierInformation: CourierInformation?,
    public val trackingNumber: String?,
    public val deliveryDate: DeliveryDate?,
    public val timeInterval: TimeInterval?,
    public val address: ProfileAddress?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Marker 0 means nothing else follows for this field, and marker 1 means the nested
        // object's data follows; a null courierInformation, for example, writes only 0, so the
        // next value read is the tracking number.
        if (courierInformation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            courierInformation.writeToParcel(dest, flags)
        }
        dest.writeString(trackingNumber)
        if (deliveryDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            deliveryDate.writeToParcel(dest, flags)
        }
        if (timeInterval == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            timeInterval.writeToParcel(dest, flags)
        }
        if (address == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            address.writeToParcel(dest, flags)
        }
    }

    public companion object {

        @JvmField
        public val CREATOR: Parcelable.Creator<TypeCourier> = object : Parcelable.Creator<TypeCourier> {

            override fun createFromParcel(source: Parcel): TypeCourier {
                // Named arguments are evaluated in the order written here, which matches the write
                // order: courierInformation, trackingNumber, deliveryDate, timeInterval, address.
                return TypeCourier(
                    courierInformation = if (source.readInt() == 0) null else CourierInformation.CREATOR.createFromParcel(source),
                    trackingNumber = source.readString(),
                    deliveryDate = if (source.readInt() == 0) null else DeliveryDate.CREATOR.createFromParcel(source),
                    timeInterval = if (source.readInt() == 0) null else TimeInterval.CREATOR.createFromParcel(source),
                    address = if (source.readInt() == 0) null else ProfileAddress.CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<TypeCourier?> = arrayOfNulls(size)
        }
    }
}
