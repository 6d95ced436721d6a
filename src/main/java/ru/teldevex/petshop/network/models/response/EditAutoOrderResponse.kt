/*
 * Holds an editable auto-order and makes it Parcelable by hand. writeToParcel and
 * Creator.createFromParcel must keep the same field order. The frequency list is stored as a count
 * followed by its items. The nullable time id uses a 0 or 1 marker int, while the nullable date
 * string relies on writeString and readString carrying null themselves.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import ru.teldevex.petshop.network.models.type.AutoOrderStatus

@JsonClass(generateAdapter = true)
data class EditAutoOrderResponse(
        val id: Int,
        val title: String,
        val frequency: List<FrequencyResponse>,
        val status: AutoOrderStatus,
        val deliveryDesiredDate: String?,
        val deliveryDesiredTimeId: Int?,
        val paymentTypeId: Int
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(id)
        writeString(title)
        // size followed by the items themselves, without per-item null markers
        writeInt(frequency.size)
        for (item in frequency) {
            item.writeToParcel(this, flags)
        }
        writeString(status.name)
        // A null date needs no marker here, because readString returns null for it.
        writeString(deliveryDesiredDate)
        // Without the marker, a null id would leave nothing to read, and paymentTypeId would be
        // read in its place.
        if (deliveryDesiredTimeId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(deliveryDesiredTimeId)
        }
        writeInt(paymentTypeId)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<EditAutoOrderResponse> = Creator()
    }

    class Creator : Parcelable.Creator<EditAutoOrderResponse> {

        override fun createFromParcel(parcel: Parcel): EditAutoOrderResponse = parcel.run {
            EditAutoOrderResponse(
                    readInt(),
                    readString()!!,
                    List(readInt()) { FrequencyResponse.CREATOR.createFromParcel(this) },
                    AutoOrderStatus.valueOf(readString()!!),
                    readString(),
                    if (readInt() == 0) null else readInt(),
                    readInt())
        }

        override fun newArray(size: Int): Array<EditAutoOrderResponse?> = arrayOfNulls(size)
    }
}
