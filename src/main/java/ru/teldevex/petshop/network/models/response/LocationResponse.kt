/*
 * Pairs a required CityResponse with an optional ExpressAddressResponse and compares instances by
 * these two values. Unlike the nearby response classes, it is not Parcelable.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LocationResponse(val city: CityResponse, val expressAddress: ExpressAddressResponse?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationResponse) return false

        if (city != other.city) return false
        if (expressAddress != other.expressAddress) return false

        return true
    }

    /**
     * A null expressAddress contributes 0. Both equality and hashing depend on the equals and
     * hashCode of CityResponse and ExpressAddressResponse.
     */
    override fun hashCode(): Int {
        var result = city.hashCode()
        result = 31 * result + (expressAddress?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "LocationResponse(city=$city, expressAddress=$expressAddress)"
}
