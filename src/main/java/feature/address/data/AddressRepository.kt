/*
 * Wraps AddressApi calls for profile addresses and address search, turning plain string and id
 * arguments into request bodies. Every method is a suspend function that forwards the caller's
 * access token and returns the API response unchanged. No call catches errors, so API failures
 * propagate to the caller.
 */
package feature.address.data

import auth.TokenManager
import petshop.network.api.AddressApi
import ru.teldevex.petshop.network.models.request.AddAddressBody
import ru.teldevex.petshop.network.models.request.CityCoordinatesBody
import ru.teldevex.petshop.network.models.request.SearchAddressBody
import ru.teldevex.petshop.network.models.request.SearchAddressUuidLocationBody

class AddressRepository(
    private val addressApi: AddressApi,
    private val tokenManager: TokenManager
) {

    suspend fun addAddress(
        accessToken: String,
        streetName: String,
        houseNumber: String,
        buildingNumber: String,
        flatNumber: String,
        cityName: String
    ): AddProfileAddressResponse {
        // Sends the five address parts as one AddAddressBody. updateAddress builds the same body
        // and adds the address id.
        return addressApi.addProfileAddress(
            token = accessToken,
            body = AddAddressBody(
                streetName = streetName,
                houseNumber = houseNumber,
                buildingNumber = buildingNumber,
                flatNumber = flatNumber,
                cityName = cityName
            )
        )
    }

    suspend fun searchAddress(
        accessToken: String,
        query: String,
        latitude: String,
        longitude: String
    ): AddressResponse {
        // Wraps the single coordinate pair in a one-element locations list. For example, lat
        // "10.5" and lon "20.25" are sent as locations [{lat "10.5", lon "20.25"}]. The
        // coordinates stay strings and are passed exactly as given.
        return addressApi.searchAddress(
            token = accessToken,
            body = SearchAddressBody(
                query = query,
                locations = listOf(
                    SearchAddressUuidLocationBody(
                        lat = latitude,
                        lon = longitude
                    )
                )
            )
        )
    }

    suspend fun findCityCoordinates(accessToken: String, queryCity: String): AddressResponse {
        // The body is built positionally, with the query followed by the fixed values 1 and
        // "city", so every call sends the same two trailing values.
        return addressApi.searchAddressByCity(
            token = accessToken,
            body = CityCoordinatesBody(
                queryCity,
                1,
                "city"
            )
        )
    }

    suspend fun getAddressUuid(accessToken: String, bounds: String, queryAddress: String): AddressUuidResponse {
        // Unlike the other lookups, bounds and query go to the API as separate arguments rather
        // than inside a request body.
        return addressApi.queryAddressUuid(
            token = accessToken,
            bounds = bounds,
            queryAddress = queryAddress
        )
    }

    /**
     * Returns nothing, so callers learn of a failure only through an exception.
     */
    suspend fun deleteAddress(accessToken: String, addressId: Int) {
        addressApi.deleteProfileAddress(token = accessToken, addressId = addressId)
    }

    suspend fun updateAddress(
        accessToken: String,
        addressId: Int,
        streetName: String,
        houseNumber: String,
        buildingNumber: String,
        flatNumber: String,
        cityName: String
    ): AddProfileAddressResponse {
        // Builds the same body as addAddress but targets an existing entry through addressId.
        return addressApi.updateProfileAddress(
            token = accessToken,
            addressId = addressId,
            body = AddAddressBody(
                streetName = streetName,
                houseNumber = houseNumber,
                buildingNumber = buildingNumber,
                flatNumber = flatNumber,
                cityName = cityName
            )
        )
    }
}
