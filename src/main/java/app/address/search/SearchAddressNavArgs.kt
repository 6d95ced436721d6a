/*
 * Parcelable arguments for the address search: a city name, a uuid and the search scenario. They
 * are written and read back in the same fixed order: cityName, uuid, scenario.
 */
package app.address.search

import android.os.Parcel
import android.os.Parcelable

data class SearchAddressNavArgs(
    val cityName: String,
    val uuid: String,
    val scenario: SearchRecipient
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchAddressNavArgs> {
            override fun createFromParcel(parcel: Parcel): SearchAddressNavArgs {
                // Reads must follow writeToParcel's order; a null in any field fails at its !!
                // with a NullPointerException.
                return SearchAddressNavArgs(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readParcelable<SearchRecipient>(SearchAddressNavArgs::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<SearchAddressNavArgs?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cityName)
        dest.writeString(uuid)
        // The nested scenario is written as a parcelable, and read back with this class's class
        // loader.
        dest.writeParcelable(scenario, flags)
    }
}
