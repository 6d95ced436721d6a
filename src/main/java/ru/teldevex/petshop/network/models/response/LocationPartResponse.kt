/*
 * Represents one address component with optional type and value strings and a required fullValue.
 * Equality and hashing use all three fields. It is Parcelable, and the non-null rule for fullValue
 * is kept in three places: the Kotlin type, the JSON adapter, and the parcel reader.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Moshi's JsonClass annotation ties this class to LocationPartResponseJsonAdapter.
 */
@JsonClass(generateAdapter = true)
class LocationPartResponse(val type: String?, val value: String?, val fullValue: String) : Parcelable {

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationPartResponse) return false

        if (type != other.type) return false
        if (value != other.value) return false
        if (fullValue != other.fullValue) return false

        return true
    }

    /**
     * Nullable fields contribute 0 when null, while fullValue always contributes its own hash.
     * This matches the three-field comparison in equals.
     */
    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + fullValue.hashCode()
        return result
    }

    override fun toString(): String = "LocationPartResponse(type=$type, value=$value, fullValue=$fullValue)"

    /**
     * The fields are written in the order type, value, fullValue. createFromParcel depends on this
     * exact order to assign each string to the right field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(type)
            writeString(value)
            writeString(fullValue)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationPartResponse> = object : Parcelable.Creator<LocationPartResponse> {
            override fun newArray(size: Int): Array<LocationPartResponse?> = arrayOfNulls(size)

            // writeToParcel always writes a non-null fullValue, so a parcel it produced always
            // yields a string at the third read. The !! turns a null there into a
            // NullPointerException instead of building an invalid object.
            override fun createFromParcel(source: Parcel): LocationPartResponse = source.run {
                LocationPartResponse(
                        readString(),
                        readString(),
                        readString()!!
                )
            }
        }
    }
}
