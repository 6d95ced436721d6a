/*
 * Holds an InformerType enum, a name, an optional caption and a description. It is read from JSON
 * by InformerResponseJsonAdapter and passed as a Parcelable. Unlike the flag-prefixed frequency
 * models, every field is a plain string written in a fixed order, with the enum stored by its
 * name.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import ru.teldevex.petshop.network.models.type.InformerType

@JsonClass(generateAdapter = true)
data class InformerResponse(
    val type: InformerType,
    val name: String,
    val caption: String?,
    val description: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InformerResponse> = InformerResponseCreator()
    }

    class InformerResponseCreator : Parcelable.Creator<InformerResponse> {
        /**
         * The !! reads rely on writeToParcel having stored non-null values. Only caption may come
         * back as null.
         */
        override fun createFromParcel(parcel: Parcel): InformerResponse = InformerResponse(
            type = InformerType.valueOf(parcel.readString()!!),
            name = parcel.readString()!!,
            caption = parcel.readString(),
            description = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<InformerResponse?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeString(name)
        dest.writeString(caption)
        dest.writeString(description)
    }
}
