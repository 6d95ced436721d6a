/*
 * Holds one engraving line's position, its allowed symbol-count range and its text; Moshi can
 * convert it to and from JSON, and it can be passed through an Android Parcel.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EngravingLineResponse(
        val index: Int,
        val maxSymbols: Int,
        val minSymbols: Int,
        val text: String
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order here is the read order in createFromParcel, so the two must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(index)
        dest.writeInt(maxSymbols)
        dest.writeInt(minSymbols)
        dest.writeString(text)
    }
    companion object CREATOR: Parcelable.Creator<EngravingLineResponse> {
        /**
         * Reads the four values by position, in the order writeToParcel wrote them. A null text
         * read back fails at the !! assertion.
         */
        override fun createFromParcel(parcel: Parcel): EngravingLineResponse {
            return EngravingLineResponse(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<EngravingLineResponse?> {
            return arrayOfNulls(size)
        }

    }
}
