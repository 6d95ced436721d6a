/*
 * Describes one slider entry with a required type and an optional order and banner, readable from
 * JSON and parcelable. The parcel holds the enum name, then, for each optional field, an int flag:
 * 1 followed by the object's data, or 0 alone. createFromParcel reads the flags and objects in
 * this same order.
 */
package ru.teldevex.petshop.network.models.response

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import ru.teldevex.petshop.network.models.type.SliderEntityType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SliderResponse(

        val type: SliderEntityType,

        val order: UpcomingOrderResponse?,

        val banner: BannersResponse?

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        order?.let {
            parcel.writeInt(1)
            order.writeToParcel(parcel, flags)
        } ?: let {
            parcel.writeInt(0)
        }
        banner?.let {
            parcel.writeInt(1)
            banner.writeToParcel(parcel, flags)
        } ?: let {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SliderResponse> {
        override fun createFromParcel(parcel: Parcel): SliderResponse =
            SliderResponse(
                SliderEntityType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else UpcomingOrderResponse.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<BannersResponse>().createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<SliderResponse?> = arrayOfNulls(size)
    }
}
