/*
 * Holds a suggestion and a description for a product property. As a Parcelable it writes both
 * strings in order and reads them back the same way.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductPropertyHintResponse(
    val suggestion: String,
    val description: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * suggestion is written before description, and the creator reads them in that order because
     * the parcel stores no names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(suggestion)
        parcel.writeString(description)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductPropertyHintResponse> {

            // Both fields are non-null, so !! turns a null read into an exception instead of
            // producing an object with a null field.
            override fun createFromParcel(parcel: Parcel) = ProductPropertyHintResponse(
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<ProductPropertyHintResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
