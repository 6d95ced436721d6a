package app.location

import geo.CitySelection
import geo.GeoPoint
import app.cart3.Cart
import ru.teldevex.petshop.network.models.location.CityInfo
import ru.teldevex.petshop.network.models.request.LocationBody
import api.CityApi

/**
 * Combines city and cart operations; the suspend members must be called from a coroutine.
 */
interface CityRepository {
    object MoscowCoordinates {
        val moscowCenter = GeoPoint(55.751011, 37.620384)
    }

    /**
     * Failures are returned inside the Result instead of being thrown.
     */
    suspend fun getCities(): Result<List<CityInfo>>

    val cityApi: CityApi

    suspend fun loadCity(): CityInfo

    suspend fun saveCity(locationBody: LocationBody): CityInfo

    fun getCurrentCity(): CityInfo?

    suspend fun setCity(cityInfo: CityInfo)

    val isCityChosen: Boolean

    /**
     * Results come back wrapped in a Result, like getCities.
     */
    suspend fun findCity(name: String): Result<List<CitySelection>>
    suspend fun updateCart(citySelection: CitySelection)

    suspend fun loadCart(): Cart

    suspend fun saveCart()

    suspend fun clearCart()

    suspend fun loadProducts(): Unit

    suspend fun updateProductCount(adsObjectId: Int)
}
