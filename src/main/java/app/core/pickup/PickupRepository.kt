/*
 * Loads pickup data from PickupApi, and for store lists it also rebuilds the map placemarks held
 * by PlacemarkManager.
 */
package app.core.pickup

import auth.TokenManager
import app.placemark.PlacemarkManager
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import petshop.network.api.PickupApi
import ru.teldevex.petshop.network.models.response.OrderPickupResponse

class PickupRepository(
    private val tokenManager: TokenManager,
    private val pickupApi: PickupApi,
    private val placemarkManager: PlacemarkManager
) {

    suspend fun getPickupInfo(itemsPerPage: Int, page: Int) =
        tokenManager.withToken { token -> pickupApi.getPickupInfo(token, itemsPerPage, page) }

    /**
     * Returns the API list unchanged. Before returning, it clears the placemark directory and
     * saves one placemark per distinct non-null carrier title, running the saves in parallel.
     * coroutineScope suspends until every save finishes, and a failing save cancels the others and
     * propagates. For example, stores with carriers [A, A, B, null] trigger two saves.
     */
    suspend fun getPetshopStores(cityId: Int, carrierIds: IntArray): List<OrderPickupResponse> {
        return pickupApi.getPetshopStores(cityId, *carrierIds).also {
            coroutineScope {
                placemarkManager.clearDirectory()

                val carrierList = it
                    .mapNotNull { order -> order.carrier.title }
                    .distinct()

                carrierList
                    .map { carrier -> async { placemarkManager.savePlacemark(carrier) } }
                    .awaitAll()
            }
        }
    }
}
