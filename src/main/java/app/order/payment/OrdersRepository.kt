/*
 * Holds the orders API with token and placemark helpers; the wrapper classes call ordersApi
 * through it directly, while getOrderPickups fetches pickups using a token and then saves their
 * placemarks.
 */
package app.order.payment

import auth.TokenManager
import app.placemark.PlacemarkManager
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import petshop.network.api.OrdersApi
import ru.teldevex.petshop.network.models.response.OrderPickupResponse

class OrdersRepository(
    val ordersApi: OrdersApi,
    val tokenManager: TokenManager,
    val placemarkManager: PlacemarkManager,
) {

    suspend fun getOrderPickups(ids: IntArray): List<OrderPickupResponse> {
        val response = tokenManager.withToken {
            ordersApi.getOrderPickups(
                token = it,
                ids = *ids,
            )
        }

        coroutineScope {
            // Clearing finishes before any save starts, so the saves never overlap it.
            placemarkManager.clearDirectory()

            response
                .mapNotNull { it.carrier.placemark }
                .distinct()
                .map { async { placemarkManager.savePlacemark(it) } }
                .awaitAll()
        }

        return response
    }
}
