/*
 * Holds a nullable FrequencyType enum and a nullable Int. The object is read from JSON by
 * FrequencyResponseJsonAdapter and passed between Android components as a Parcelable. Each field
 * goes into the parcel as a 0/1 presence flag, followed by its payload when the flag is 1. So
 * writeToParcel and FrequencyResponseCreator must keep the same field order and flag scheme.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import ru.teldevex.petshop.network.models.type.FrequencyType

@JsonClass(generateAdapter = true)
data class FrequencyResponse(
    val type: FrequencyType?,
    val value: Int?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FrequencyResponse> = FrequencyResponseCreator()
    }

    class FrequencyResponseCreator : Parcelable.Creator<FrequencyResponse> {
        /**
         * A 0 flag gives null, and no payload is read for that field. A stored name that is not a
         * FrequencyType constant makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel): FrequencyResponse = FrequencyResponse(
            type = if (parcel.readInt() == 0) null else FrequencyType.valueOf(parcel.readString()!!),
            value = if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int): Array<FrequencyResponse?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val type = type
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(type.name)
        }
        val value = value
        if (value == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(value)
        }
    }
}
