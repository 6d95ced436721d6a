/*
 * Holds a pair of nullable lat and lng strings with value equality, and implements Parcelable so
 * it can be written to and rebuilt from an Android Parcel.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Moshi's JsonClass annotation ties this class to LocationGeoResponseJsonAdapter, which maps the
 * lat and lng JSON keys.
 */
@JsonClass(generateAdapter = true)
class LocationGeoResponse(val lat: String?, val lng: String?) : Parcelable {

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationGeoResponse) return false

        if (lat != other.lat) return false
        if (lng != other.lng) return false

        return true
    }

    /**
     * Agrees with equals: a null string contributes 0 and the fields are combined with the factor
     * 31, so two instances with both fields null both hash to 0.
     */
    override fun hashCode(): Int {
        var result = lat?.hashCode() ?: 0
        result = 31 * result + (lng?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "LocationGeoResponse(lat=$lat, lng=$lng)"

    /**
     * A Parcel carries no field names, so lat and lng are written in this order and
     * createFromParcel reads them back in the same order. writeString accepts null, and readString
     * returns that null again.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(lat)
            writeString(lng)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationGeoResponse> = object : Parcelable.Creator<LocationGeoResponse> {
            override fun newArray(size: Int): Array<LocationGeoResponse?> = arrayOfNulls(size)

            // The two readString calls run in argument order, which matches lat then lng as
            // written.
            override fun createFromParcel(source: Parcel): LocationGeoResponse = source.run {
                LocationGeoResponse(
                        readString(),
                        readString()
                )
            }
        }
    }
}
