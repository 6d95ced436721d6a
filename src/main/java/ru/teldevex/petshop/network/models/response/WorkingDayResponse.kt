/*
 * Carries a day number and its list of hour ranges, filled from JSON by a Moshi adapter and passed
 * between Android components as a Parcelable.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorkingDayResponse(

    val day: Int,
    val hours: List<WorkingHourResponse>

): Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(day)
        // Size-prefixed list, items written back to back without null markers
        writeInt(hours.size)
        // Each hour writes itself, so its field order must match what WorkingHourResponse.CREATOR
        // reads back.
        hours.forEach { it.writeToParcel(this, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WorkingDayResponse> {

    override fun createFromParcel(parcel: Parcel): WorkingDayResponse = with(parcel) {
            // The arguments are evaluated in the order written, so day is read before the size.
            // For day 3 with two hours, the parcel holds 3, then 2, then open and close twice. A
            // size of 0 yields an empty list.
            WorkingDayResponse(
                    day = readInt(),
                    hours = readInt().let { size ->
                        ArrayList<WorkingHourResponse>(size).apply {
                            repeat(size) { add(WorkingHourResponse.CREATOR.createFromParcel(parcel)) }
                        }
                    }
            )
        }

        override fun newArray(size: Int): Array<WorkingDayResponse?> = arrayOfNulls(size)
    }

}
