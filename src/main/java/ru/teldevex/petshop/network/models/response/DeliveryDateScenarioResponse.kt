/*
 * Pairs an optional date with an optional list of TimeIntervalScenarioResponse items; it is read
 * from JSON by a generated Moshi adapter and moved between Android components as a Parcelable. The
 * parcel layout is the date string, a presence flag, then the list size and each item written by
 * its own writeToParcel. createFromParcel reads the same sequence and builds items with
 * parcelableCreator, so each item's read must consume exactly what its write produced.
 */
package ru.teldevex.petshop.network.models.response

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryDateScenarioResponse(
    val date: String?,
    val timeIntervals: List<TimeIntervalScenarioResponse>?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        // A leading 0/1 flag marks a null list, followed by the size and the items.
        if (timeIntervals == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(timeIntervals.size)
            for (interval in timeIntervals) {
                // flags are passed through unchanged to each item.
                interval.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<DeliveryDateScenarioResponse> {
        override fun createFromParcel(parcel: Parcel): DeliveryDateScenarioResponse {
            return DeliveryDateScenarioResponse(
                date = parcel.readString(),
                timeIntervals =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // A list of two items is written as 1, 2 and then two item records; an
                        // empty list is written as 1, 0 and reads back as an empty list, not null.
                        val size = parcel.readInt()
                        val list = ArrayList<TimeIntervalScenarioResponse>(size)
                        for (i in 0 until size) {
                            list.add(parcelableCreator<TimeIntervalScenarioResponse>().createFromParcel(parcel))
                        }
                        list
                    },
            )
        }

        override fun newArray(size: Int): Array<DeliveryDateScenarioResponse?> {
            return arrayOfNulls(size)
        }
    }
}
