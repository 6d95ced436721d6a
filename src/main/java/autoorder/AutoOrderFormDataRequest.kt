package autoorder

import ru.teldevex.petshop.network.models.response.AutoOrderFormDataResponse

/** The request for an auto-order pattern's form data (time intervals, frequency choices), run with the token the token manager hands. */
class AutoOrderFormDataRequest(
    private val repository: AutoOrdersRepository,
    private val orderPatternId: Int,
) : suspend (String) -> AutoOrderFormDataResponse {
    override suspend fun invoke(token: String): AutoOrderFormDataResponse =
        repository.autoOrderApi.getPatternFormData(token, orderPatternId)
}
