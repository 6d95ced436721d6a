/*
 * Fetches one page of the user's orders. The paging arguments and statuses go into a
 * GetMyOrdersCoroutine that profileRepository executes, and the response becomes an OrdersResult.
 */
package feature.profile.domain

import orders.OrdersResult
import app.order.mapping2.toUpcomingOrder
import app.profile3.GetMyOrdersCoroutine
import app.profile3.ProfileRepository
import ru.teldevex.petshop.network.models.response.MyOrdersResponse
import ru.teldevex.petshop.network.models.type.OrderStatusCode

class GetOrdersUseCase(
    val profileRepository: ProfileRepository,
) {

    suspend operator fun invoke(
        startId: Int,
        limit: Int,
        statuses: List<OrderStatusCode>?,
    ): OrdersResult {
        // A null statuses list is sent as an empty array. Otherwise each status becomes its
        // jsonValue, so two statuses give a two-element array.
        val response: MyOrdersResponse = profileRepository.execute(
            GetMyOrdersCoroutine(
                repository = profileRepository,
                startId = startId,
                limit = limit,
                statuses = statuses?.map { status -> status.jsonValue }?.toTypedArray() ?: emptyArray(),
            ),
        )

        val myOrders = response.orders.map { it.toUpcomingOrder() }
        // totalCount comes from the response, so it can differ from the size of this page.
        return OrdersResult(myOrders, response.totalCount)
    }
}
