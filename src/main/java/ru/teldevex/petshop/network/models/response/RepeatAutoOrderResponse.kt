/*
 * Makes an auto-order response Parcelable so it can be passed through Android parcels.
 * writeToParcel and CREATOR.createFromParcel must read and write the same fields in the same
 * order.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import ru.teldevex.petshop.network.models.type.AutoOrderStatus

@JsonClass(generateAdapter = true)
data class RepeatAutoOrderResponse(
    val id: Int,
    val title: String,
    val frequency: List<FrequencyResponse>,
    val status: AutoOrderStatus,
) : Parcelable {

    /**
     * Fields are written in this order: id, title, list size, each frequency item, then the status
     * name. createFromParcel reads them back in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(id)
            writeString(title)
            // The list is written as its size followed by each item.
            writeInt(frequency.size)
            for (item in frequency) {
                item.writeToParcel(parcel, flags)
            }
            writeString(status.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RepeatAutoOrderResponse> = object : Parcelable.Creator<RepeatAutoOrderResponse> {
            override fun createFromParcel(parcel: Parcel): RepeatAutoOrderResponse {
                val id = parcel.readInt()
                val title = parcel.readString()!!
                val size = parcel.readInt()
                // For example, a stored size of 2 means two FrequencyResponse records follow, read
                // one after another.
                val frequency = ArrayList<FrequencyResponse>(size)
                for (i in 0 until size) {
                    frequency.add(FrequencyResponse.CREATOR.createFromParcel(parcel))
                }
                // The status travels as its enum constant name. valueOf throws
                // IllegalArgumentException if the name matches no AutoOrderStatus constant.
                val status = AutoOrderStatus.valueOf(parcel.readString()!!)
                return RepeatAutoOrderResponse(id, title, frequency, status)
            }

            override fun newArray(size: Int): Array<RepeatAutoOrderResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
