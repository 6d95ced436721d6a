/*
 * Declares Retrofit calls that fetch content blocks and delivery content for a city.
 */
package petshop.network.api

import retrofit2.http.GET
import retrofit2.http.Query
import ru.teldevex.petshop.network.models.response.ContentDeliveryResponse
import ru.teldevex.petshop.network.models.response.ContentsResponse

interface ContentsApi {
    /**
     * Retrofit expands the array into one block[] parameter per element. A null cityId is dropped,
     * while the non-null cityUuid is always sent.
     */
    @GET("/api/v5/mobile/contents/")
    suspend fun getContents(
        @Query("block[]") blocks: Array<String>,
        @Query("cityId") cityId: Int?,
        @Query("cityUuid") cityUuid: String
    ): List<ContentsResponse>

    @GET("/api/v3/mobile/contents/delivery/")
    suspend fun getContentDelivery(@Query("cityId") cityId: Int): ContentDeliveryResponse
}
