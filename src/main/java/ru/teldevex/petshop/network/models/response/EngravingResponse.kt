/*
 * Holds an engraving id with its ordered lines; Moshi can convert it to and from JSON, and it can
 * be passed through an Android Parcel, with each line nested in EngravingLineResponse's own parcel
 * format.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EngravingResponse(
        val id: Int,
        val lines: List<EngravingLineResponse>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        // Line count followed by each line's own parcel data
        dest.writeInt(lines.size)
        for (line in lines) {
            line.writeToParcel(dest, flags)
        }
    }
    companion object CREATOR: Parcelable.Creator<EngravingResponse> {
        override fun createFromParcel(parcel: Parcel): EngravingResponse {
            // Reads in write order: the id, the count, then that many lines. With two lines, the
            // parcel holds the id, then 2, then two blocks of index, maxSymbols, minSymbols and
            // text.
            val id = parcel.readInt()
            val size = parcel.readInt()
            val lines = ArrayList<EngravingLineResponse>(size)
            repeat(size) {
                lines.add(EngravingLineResponse.CREATOR.createFromParcel(parcel))
            }
            return EngravingResponse(
                    id,
                    lines
            )
        }

        override fun newArray(size: Int): Array<EngravingResponse?> {
            return arrayOfNulls(size)
        }

    }
}
