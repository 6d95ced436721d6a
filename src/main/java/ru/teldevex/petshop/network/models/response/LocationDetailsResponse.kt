/*
 * Holds a parsed address: a postal code and a country as strings, eight address levels from region
 * down to flat as LocationPartResponse values, and a LocationGeoResponse, all nullable. It is read
 * from JSON through Moshi and carried between Android components as a Parcelable. Each nested
 * object is delegated to that object's own parcel code. The read order in
 * LocationDetailsResponseCreator must match writeToParcel exactly, since the parcel holds no field
 * names.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationDetailsResponse(
    val postalCode: String?,
    val country: String?,
    val region: LocationPartResponse?,
    val area: LocationPartResponse?,
    val city: LocationPartResponse?,
    val settlement: LocationPartResponse?,
    val street: LocationPartResponse?,
    val house: LocationPartResponse?,
    val block: LocationPartResponse?,
    val flat: LocationPartResponse?,
    val geo: LocationGeoResponse?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationDetailsResponse> = LocationDetailsResponseCreator()
    }

    class LocationDetailsResponseCreator : Parcelable.Creator<LocationDetailsResponse> {
        /**
         * Each nested field is a 0/1 flag, then, when the flag is 1, the nested object's data read
         * by its CREATOR. For example, a null region with a present area is stored as 0, then 1
         * and the area data. The flag keeps the reader from consuming any data for the absent
         * region.
         */
        override fun createFromParcel(parcel: Parcel): LocationDetailsResponse = LocationDetailsResponse(
            postalCode = parcel.readString(),
            country = parcel.readString(),
            region = if (parcel.readInt() == 0) null else LocationPartResponse.CREATOR.createFromParcel(parcel),
            area = if (parcel.readInt() == 0) null else LocationPartResponse.CREATOR.createFromParcel(parcel),
            city = if (parcel.readInt() == 0) null else LocationPartResponse.CREATOR.createFromParcel(parcel),
            settlement = if (parcel.readInt() == 0) null else LocationPartResponse.CREATOR.createFromParcel(parcel),
            street = if (parcel.readInt() == 0) null else LocationPartResponse.CREATOR.createFromParcel(parcel),
            house = if (parcel.readInt() == 0) null else LocationPartResponse.CREATOR.createFromParcel(parcel),
            block = if (parcel.readInt() == 0) null else LocationPartResponse.CREATOR.createFromParcel(parcel),
            flat = if (parcel.readInt() == 0) null else LocationPartResponse.CREATOR.createFromParcel(parcel),
            geo = if (parcel.readInt() == 0) null else LocationGeoResponse.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<LocationDetailsResponse?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The two plain strings need no flag because writeString records null itself.
        dest.writeString(postalCode)
        dest.writeString(country)
        val region = region
        if (region == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // region writes its fields into the same parcel, passing flags on. The matching
            // createFromParcel call reads them from the current position, so the nested layouts
            // must match as well.
            region.writeToParcel(dest, flags)
        }
        val area = area
        if (area == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            area.writeToParcel(dest, flags)
        }
        val city = city
        if (city == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            city.writeToParcel(dest, flags)
        }
        val settlement = settlement
        if (settlement == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            settlement.writeToParcel(dest, flags)
        }
        val street = street
        if (street == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            street.writeToParcel(dest, flags)
        }
        val house = house
        if (house == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            house.writeToParcel(dest, flags)
        }
        val block = block
        if (block == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            block.writeToParcel(dest, flags)
        }
        val flat = flat
        if (flat == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            flat.writeToParcel(dest, flags)
        }
        val geo = geo
        if (geo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // geo comes last in both write and read order. Any new field has to go into the same
            // position in writeToParcel and in the creator.
            geo.writeToParcel(dest, flags)
        }
    }
}
