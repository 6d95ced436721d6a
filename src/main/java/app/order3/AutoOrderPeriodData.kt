/*
 * Holds the chosen auto-order period with its calendar items, week text, repeat id and delivery
 * dates, and moves them across Android Parcels. writeToParcel writes the fields in a fixed order
 * and the nested Creator reads them back in that same order, so a change to one side must be
 * matched on the other.
 */
package app.order3

import checkout.model.DeliveryDate
import app.calendar.CalendarField
import calendar.CalendarItem
import android.os.Parcel
import android.os.Parcelable

data class AutoOrderPeriodData(val selectedPeriodType: CalendarField, val calendarItems: List<CalendarItem>, val selectedWeekText: String?, val selectedRepeatItemId: Int?, val deliveryDates: List<DeliveryDate>) : Parcelable {
    /**
     * Returning 0 means the parcel carries no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written without a null marker or class name, so the reader calls CalendarField.CREATOR
        // directly.
        selectedPeriodType.writeToParcel(dest, flags)
        // The count comes first so the reader knows how many items to read back.
        dest.writeInt(calendarItems.size)
        for (item in calendarItems) {
            item.writeToParcel(dest, flags)
        }
        dest.writeString(selectedWeekText)
        // A marker precedes the id: 5 is written as 1 then 5, and null as a single 0.
        selectedRepeatItemId?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        dest.writeInt(deliveryDates.size)
        for (date in deliveryDates) {
            dest.writeSerializable(date)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AutoOrderPeriodData?> = AutoOrderPeriodDataCreator()
    }

    class AutoOrderPeriodDataCreator : Parcelable.Creator<AutoOrderPeriodData?> {
        override fun createFromParcel(parcel: Parcel): AutoOrderPeriodData? {
            val selectedPeriodType = CalendarField.CREATOR.createFromParcel(parcel)
            val size = parcel.readInt()
            val list = ArrayList<CalendarItem>(size)
            for (index in 0 until size) {
                list.add(CalendarItem.CREATOR.createFromParcel(parcel))
            }
            val selectedWeekText = parcel.readString()
            // Reads the marker, and only a non-zero marker leads to reading the id, so null uses
            // one int and a value uses two.
            val selectedRepeatItemId = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
            val deliveryDatesSize = parcel.readInt()
            val deliveryDates = ArrayList<Any?>(deliveryDatesSize)
            for (index in 0 until deliveryDatesSize) {
                deliveryDates.add(parcel.readSerializable())
            }
            @Suppress("UNCHECKED_CAST")
            return AutoOrderPeriodData(
                selectedPeriodType,
                list,
                selectedWeekText,
                selectedRepeatItemId,
                deliveryDates as List<DeliveryDate>
            )
        }

        override fun newArray(size: Int): Array<AutoOrderPeriodData?> {
            return arrayOfNulls<AutoOrderPeriodData>(size)
        }
    }
}
