/*
 * Carries a list of suggestion strings and makes it Parcelable by writing and reading the list as
 * a single string list.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchSuggestResponse(
    val suggests: List<String>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(suggests)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchSuggestResponse> {
            // createStringArrayList pairs with writeStringList. The !! holds because writeToParcel
            // never writes a null list.
            override fun createFromParcel(parcel: Parcel) = SearchSuggestResponse(parcel.createStringArrayList()!!)

            override fun newArray(size: Int): Array<SearchSuggestResponse?> = arrayOfNulls(size)
        }
    }
}
