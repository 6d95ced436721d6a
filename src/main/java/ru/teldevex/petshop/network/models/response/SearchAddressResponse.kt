/*
 * Holds one address search result: a short and a full text value plus a nested location. It can be
 * read from JSON and passed through an Android Parcel. writeToParcel and createFromParcel must
 * keep the same field order: both strings first, then the location's own data.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchAddressResponse(

    val shortValue: String,

    val fullValue: String,

    val location: LocationDetailsResponse

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(shortValue)
        parcel.writeString(fullValue)
        // The location is written inline with no presence flag, so createFromParcel reads it
        // straight after the two strings.
        location.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SearchAddressResponse> {
        override fun createFromParcel(parcel: Parcel): SearchAddressResponse =
            SearchAddressResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                LocationDetailsResponse.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<SearchAddressResponse?> = arrayOfNulls(size)
    }

}
