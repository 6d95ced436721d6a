package autoorder

import params.PatternParams
import ru.teldevex.petshop.network.models.response.AutoOrderPatternResponse

/** The request for one auto-order pattern, run with the token that the token manager hands (tokenManager.execute). */
class AutoOrderPatternDetails(
    private val repository: AutoOrdersRepository,
    private val orderPatternId: Int,
) : suspend (String) -> AutoOrderPatternResponse {
    override suspend fun invoke(token: String): AutoOrderPatternResponse =
        repository.autoOrderApi.getPattern(token, PatternParams, orderPatternId)
}
