package checkout.model

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate

/**
 * A day an order can be delivered (or picked up) on. Parcelled inline, as its epoch day, by the models that hold it
 * (TypeCourier, TypePickup read it back through CREATOR).
 */
data class DeliveryDate(val date: LocalDate) : Parcelable, java.io.Serializable, Comparable<DeliveryDate> {

    override fun compareTo(other: DeliveryDate): Int = date.compareTo(other.date)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(date.toEpochDay())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryDate> = object : Parcelable.Creator<DeliveryDate> {
            override fun createFromParcel(source: Parcel): DeliveryDate = DeliveryDate(LocalDate.ofEpochDay(source.readLong()))

            override fun newArray(size: Int): Array<DeliveryDate?> = arrayOfNulls(size)
        }
    }
}
