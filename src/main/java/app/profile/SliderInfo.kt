/*
 * Moves one slider entry, a type plus an optional banner and an optional upcoming order, through
 * Android Parcels. The type is written as its enum name. Each optional object is preceded by an
 * int marker, 0 for absent and 1 for present. SliderInfoCreator reads the same sequence back and
 * delegates each present object to its own creator.
 */
package app.profile

import android.os.Parcel
import android.os.Parcelable
import ru.teldevex.petshop.network.models.type.SliderEntityType
import checkout.model.UpcomingOrder
import kotlinx.parcelize.parcelableCreator

data class SliderInfo(
    val type: SliderEntityType,
    val banner: Banner?,
    val order: UpcomingOrder?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(type.name)
            // The marker lets the reader skip Banner parsing entirely when it reads 0.
            if (banner == null) {
                writeInt(0)
            } else {
                writeInt(1)
                banner.writeToParcel(dest, flags)
            }
            if (order == null) {
                writeInt(0)
            } else {
                writeInt(1)
                order.writeToParcel(dest, flags)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SliderInfo> = SliderInfoCreator()
    }

    class SliderInfoCreator : Parcelable.Creator<SliderInfo> {

        /**
         * Arguments are read left to right, matching the write order: type name, banner marker and
         * banner, then order marker and order.
         */
        override fun createFromParcel(parcel: Parcel): SliderInfo {
            return parcel.run {
                return SliderInfo(
                    SliderEntityType.valueOf(readString()!!),
                    if (readInt() == 0) null else Banner.CREATOR.createFromParcel(parcel),
                    if (readInt() == 0) null else parcelableCreator<UpcomingOrder>().createFromParcel(parcel),
                )
            }
        }

        override fun newArray(size: Int): Array<SliderInfo?> {
            return arrayOfNulls(size)
        }
    }
}
