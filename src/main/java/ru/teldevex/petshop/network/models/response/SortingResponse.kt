/*
 * Pairs an integer id with a name string and is readable from JSON and parcelable. The parcel
 * holds the id as an int followed by the name as a string, and createFromParcel must read them in
 * that order.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SortingResponse(

    val id: Int,

    val name: String

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SortingResponse> {
        override fun createFromParcel(parcel: Parcel): SortingResponse =
            SortingResponse(
                parcel.readInt(),
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<SortingResponse?> = arrayOfNulls(size)
    }

}
