package app.editaddress.usecase

import app.di.inject.GetLocationInteractor
import app.di.inject.PostExpressAddressUseCase
import app.mappers.toCityInfo
import app.profile.ProfileAddress
import auth.TokenManager
import geo.GeoPoint
import mapper.toProfileAddress
import petshop.network.api.AddressApi
import petshop.network.api.CityApi
import ru.teldevex.petshop.network.models.request.AddAddressBody
import ru.teldevex.petshop.network.models.request.CityCoordinatesBody
import ru.teldevex.petshop.network.models.request.SearchAddressBody
import ru.teldevex.petshop.network.models.request.SearchAddressUuidLocationBody
import ru.teldevex.petshop.network.models.response.LocationDetailsResponse

/**
 * The edit-address sheet's use cases (declared nowhere; written from EditAddressViewModel's calls) over the address API,
 * each call with the session's access token.
 */
class EditAddressUseCaseManager(
    private val addressApi: AddressApi,
    private val cityApi: CityApi,
    private val tokenManager: TokenManager,
    val getLocationInteractor: GetLocationInteractor,
    private val postExpressAddress: PostExpressAddressUseCase,
) {
    /** Changes made in the sheet and not saved yet. */
    val pendingAddressChanges = mutableListOf<ProfileAddress>()
    val coordinatesUseCase = CoordinatesUseCase()
    val fullAddressUseCase = FullAddressUseCase()
    val uuidUseCase = UuidUseCase()
    val getCurrentCoordinates = CurrentCoordinates()
    val resolveAddressUseCase = ResolveAddressUseCase()
    val updateAddressUseCase = UpdateAddressUseCase()
    val cityInfoUseCase = CityInfoUseCase()
    val postExpressAddressUseCase = PostExpressAddress()

    private fun LocationDetailsResponse.point() = GeoPoint(geo?.lat?.toDouble() ?: 0.0, geo?.lng?.toDouble() ?: 0.0)

    /** The city's centre: the first city the search finds by name. */
    inner class CoordinatesUseCase {
        suspend fun getCoordinates(cityName: String): GeoPoint = tokenManager.execute { token ->
            addressApi.searchAddressByCity(token, CityCoordinatesBody(cityName, 1, "city")).first().location.point()
        }
    }

    /** The full address text the search finds for the address and its flat ("<address>,кв <flat>") in the city. */
    inner class FullAddressUseCase {
        suspend fun fetch(address: String, apartment: String, cityUuid: String): String = tokenManager.execute { token ->
            val query = if (apartment.isNotBlank()) "$address,кв $apartment" else address
            addressApi.searchAddress(token, SearchAddressBody(query, listOf(SearchAddressUuidLocationBody(cityUuid, "settlement")))).first().fullValue
        }
    }

    /** The uuid of a full address text. */
    inner class UuidUseCase {
        suspend fun fetch(fullAddress: String): String = tokenManager.execute { token ->
            addressApi.queryAddressUuid(token, fullAddress, "RU").uuid
        }
    }

    /** The device's location: none known to the sheet (the map and its location layer are not in). */
    inner class CurrentCoordinates {
        fun getCurrentCoordinates(): GeoPoint? = null
    }

    /** A new saved address for the uuid and its details. */
    inner class ResolveAddressUseCase {
        suspend fun resolveAddress(uuid: String, comment: String, floor: String, entrance: String, intercom: String): ProfileAddress =
            tokenManager.execute { token -> addressApi.addProfileAddress(token, AddAddressBody(uuid, comment, floor, entrance, intercom)).toProfileAddress() }
    }

    /** The saved address [uuid] (its id) replaced by the address [newUuid] and its details. */
    inner class UpdateAddressUseCase {
        suspend fun updateAddress(uuid: Int, newUuid: String, comment: String, floor: String, entrance: String, intercom: String): ProfileAddress =
            tokenManager.execute { token -> addressApi.updateProfileAddress(token, uuid, AddAddressBody(newUuid, comment, floor, entrance, intercom)).toProfileAddress() }
    }

    /** The city an address lies in: its city's name looked up among the cities. */
    inner class CityInfoUseCase {
        suspend fun getCityInfo(addressGuuid: String) = tokenManager.execute { token ->
            val city = addressApi.queryAddressUuid(token, addressGuuid, "RU").location.city?.value.orEmpty()
            cityApi.searchCitiesByName(city).first().toCityInfo()
        }
    }

    inner class PostExpressAddress {
        suspend fun postExpressAddress(addressId: Int) = postExpressAddress.invoke(addressId)
    }
}
