package app.profile3

import ru.teldevex.petshop.network.models.response.MyOrdersResponse

/**
 * The my-orders call of [repository] for a given token (ProfileRepository.execute hands it the user's):
 * [startId] is the page asked for, [statuses] the order statuses' json values (empty: every status).
 */
class GetMyOrdersCoroutine(
    private val repository: ProfileRepository,
    private val startId: Int,
    private val limit: Int,
    private val statuses: Array<String>,
) : suspend (String) -> MyOrdersResponse {

    override suspend fun invoke(userUuid: String): MyOrdersResponse = repository.getMyOrders(
        page = startId,
        limit = limit,
        status = statuses,
        userUuid = userUuid,
    )
}
