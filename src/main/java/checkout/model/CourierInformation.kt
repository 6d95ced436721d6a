package checkout.model

import android.os.Parcel
import android.os.Parcelable

/** The courier who brings an order: name and phone. Parcelled inline by TypeCourier (read back through CREATOR). */
data class CourierInformation(
    val name: String?,
    val phone: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(phone)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CourierInformation> = object : Parcelable.Creator<CourierInformation> {
            override fun createFromParcel(source: Parcel) = CourierInformation(source.readString(), source.readString())

            override fun newArray(size: Int): Array<CourierInformation?> = arrayOfNulls(size)
        }
    }
}
