/*
 * Pairs an auto order with its timeline row data and parcels them by hand. The order is written as
 * a nested Parcelable, then TimeLineData writes its own fields straight into the same parcel.
 * createFromParcel must read them back in exactly that order.
 */
package app.autoorder2.timeline

import android.os.Parcel
import android.os.Parcelable
import app.autoorder2.AutoOrder

data class AutoOrderTimeline(
    val autoOrder: AutoOrder,
    val timeLineData: TimeLineData
): Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AutoOrderTimeline> = AutoOrderTimelineCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeParcelable(autoOrder, flags)
            // Written inline without any marker, so the reader must call TimeLineData's creator
            // right after reading the order.
            timeLineData.writeToParcel(dest, flags)
        }
    }

    class AutoOrderTimelineCreator : Parcelable.Creator<AutoOrderTimeline> {

        override fun createFromParcel(parcel: Parcel): AutoOrderTimeline {
            return AutoOrderTimeline(
                autoOrder = parcel.readParcelable<AutoOrder>(AutoOrderTimeline::class.java.classLoader)!!,
                timeLineData = TimeLineData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<AutoOrderTimeline?> {
            return arrayOfNulls(size)
        }
    }
}
