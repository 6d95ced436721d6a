/*
 * Forwards profile, city, slider, category, location and order requests to profileApi and
 * ordersApi. Most endpoints come in two forms: one takes userUuid explicitly and calls the API,
 * and the other takes no user argument and runs the first inside tokenManager.withToken, which
 * hands userUuid to its lambda. The class holds no state besides its three constructor
 * dependencies.
 */
package app.profile3

import auth.TokenManager
import constants.ApiConstants
import petshop.network.api.OrdersApi
import petshop.network.api.StockChecker
import ru.teldevex.petshop.network.models.request.NamesBody
import ru.teldevex.petshop.network.models.request.ProfileCodeConfirmBody
import ru.teldevex.petshop.network.models.request.ProfileCommunicationBody

class ProfileRepository(
    private val profileApi: StockChecker,
    private val ordersApi: OrdersApi,
    private val tokenManager: TokenManager
) {
    suspend fun updateData(userUuid: String, body: NamesBody) = profileApi.updateData(
        uuid = userUuid,
        body = body
    )

    suspend fun deleteProfile() = tokenManager.withToken { userUuid -> profileApi.deleteProfile(
        uuid = userUuid,
    ) }

    /**
     * splashType is filled with ApiConstants.PROJECT_TOKEN rather than a caller value, so every
     * slider request sends the same constant.
     */
    suspend fun getAuthorizedSlider(userUuid: String, platformType: Int) = profileApi.getAuthorizedSlider(
        uuid = userUuid,
        splashType = ApiConstants.PROJECT_TOKEN,
        platformType = platformType
    )

    suspend fun getSlider(platform: Int) = tokenManager.withToken { getAuthorizedSlider(it, platform) }

    suspend fun getCategories(userUuid: String) = profileApi.getCategories(
        uuid = userUuid
    )

    suspend fun fetchLocation(userUuid: String) = profileApi.fetchLocation(uuid = userUuid)

    suspend fun loadLocation() = tokenManager.withToken { fetchLocation(it) }
    /**
     * Delegates to loadLocation, whose lambda calls the one-argument fetchLocation, so this
     * overload does not call itself.
     */
    suspend fun fetchLocation() = loadLocation()
    /**
     * Inside the lambda, updateCity(it, cityId) resolves to the two-argument overload below, not
     * to this method.
     */
    suspend fun updateCity(cityId: Int) = tokenManager.withToken { updateCity(it, cityId) }

    suspend fun postCityByUuid(cityUuid: String) = tokenManager.withToken { postCityByUuid(it, cityUuid) }

    suspend fun postCityByUuid(userUuid: String, cityUuid: String) = profileApi.postCityByUuid(
        uuid = userUuid,
        cityUuid = cityUuid
    )

    suspend fun sendCodeConfirm(userUuid: String, profileCodeConfirmBody: ProfileCodeConfirmBody) = profileApi.sendCodeConfirm(
        uuid = userUuid,
        body = profileCodeConfirmBody
    )

    suspend fun updateCity(userUuid: String, cityId: Int) = profileApi.updateCity(
        uuid = userUuid,
        cityId = cityId
    )

    suspend fun updateCommunication(userUuid: String, profileCommunicationBody: ProfileCommunicationBody) = profileApi.updateCommunication(
        uuid = userUuid,
        body = profileCommunicationBody
    )

    /** Runs [block] (a call of this repository, e.g. GetMyOrdersCoroutine) with the signed-in user's token. */
    suspend fun <T> execute(block: suspend (userUuid: String) -> T): T = tokenManager.withToken(block)

    /**
     * page defaults to 0 and limit to null. The status array is spread into the API's vararg
     * parameter, so an empty array passes no status values. userToken is always
     * ApiConstants.PROJECT_TOKEN.
     */
    suspend fun getMyOrders(
        page: Int = 0,
        limit: Int? = null,
        status: Array<String>,
        userUuid: String,
    ) = ordersApi.getMyOrders(
        uuid = userUuid,
        page = page,
        limit = limit,
        status = *status,
        userToken = ApiConstants.PROJECT_TOKEN
    )
}
