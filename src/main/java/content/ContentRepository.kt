/*
 * Fetches content entries and delivery content from the contents API, running each call on the IO
 * dispatcher and returning whatever the API returns.
 */
package content

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import petshop.network.api.ContentsApi

class ContentRepository(
    private val contentApi: ContentsApi,
) {
    suspend fun getContents(
        vararg contentIds: String,
        cityId: Int? = null,
        cityUuid: String = "",
    ) = withContext(Dispatchers.IO) {
        contentApi.getContents(arrayOf(*contentIds), cityId = cityId, cityUuid = cityUuid)
    }

    suspend fun getDeliveryContent(deliveryContentId: Int) = withContext(Dispatchers.IO) {
        contentApi.getContentDelivery(deliveryContentId)
    }
}
