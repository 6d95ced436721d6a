/*
 * Holds a required name and color string with value equality, and implements Parcelable so it can
 * pass through an Android Parcel.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MetroResponse(val name: String, val color: String) : Parcelable {

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MetroResponse) return false

        if (name != other.name) return false
        if (color != other.color) return false

        return true
    }

    /**
     * Both fields are non-null, so their hashes are combined directly with the factor 31, matching
     * the fields compared in equals.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + color.hashCode()
        return result
    }

    override fun toString(): String = "MetroResponse(name=$name, color=$color)"

    /**
     * name is written before color. createFromParcel reads them back in that same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(name)
            writeString(color)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MetroResponse> = object : Parcelable.Creator<MetroResponse> {
            override fun newArray(size: Int): Array<MetroResponse?> = arrayOfNulls(size)

            // writeToParcel never writes null for either field, so each !! only fails on a parcel
            // laid out differently, turning a null there into a NullPointerException.
            override fun createFromParcel(source: Parcel): MetroResponse = source.run {
                MetroResponse(
                        readString()!!,
                        readString()!!
                )
            }
        }
    }
}
