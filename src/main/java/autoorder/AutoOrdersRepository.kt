/*
 * Wraps each auto-order API call in tokenManager.withToken, passing the token it supplies as the
 * first argument and returning what the call yields. The two edit methods both go through
 * editPattern.
 */
package autoorder

import petshop.network.api.AutoOrderApi
import auth.TokenManager
import params.PatternParams
import ru.teldevex.petshop.network.models.request.AutoOrderDeliveryDatesBody
import ru.teldevex.petshop.network.models.request.EditAutoOrderBody
import ru.teldevex.petshop.network.models.request.FrequencyBody
import ru.teldevex.petshop.network.models.type.AutoOrderStatus
import ru.teldevex.roboswag.core.observables.storable.b_2

// Every request is run with the token supplied by the token manager.
class AutoOrdersRepository(
    hintStorable: b_2<String, Boolean, Boolean>,
    val autoOrderApi: AutoOrderApi,
    val tokenManager: TokenManager
) {

    /**
     * Wraps the frequency list in an AutoOrderDeliveryDatesBody before sending it with the order
     * id.
     */
    suspend fun autoOrdersDeliveryDates(id: Int, frequencies: List<FrequencyBody>) = tokenManager.withToken { token ->
        autoOrderApi.getDeliveryFrequencies(token, id,
                AutoOrderDeliveryDatesBody(frequencies))
    }

    /**
     * This is the only method with a block body, so the result of withToken is dropped and callers
     * get Unit.
     */
    suspend fun deleteAutoOrder(id: Int) {
        tokenManager.withToken { token ->
            autoOrderApi.deletePattern(token, id)
        }
    }

    suspend fun editAutoOrder(id: Int, autoOrderBody: EditAutoOrderBody) = tokenManager.withToken { token ->
        autoOrderApi.editPattern(token, id, autoOrderBody)
    }

    /**
     * Sends an EditAutoOrderBody with only status set, so its other parameters take their declared
     * defaults.
     */
    suspend fun editAutoOrderStatus(id: Int, status: AutoOrderStatus) = tokenManager.withToken { token ->
        autoOrderApi.editPattern(token, id, EditAutoOrderBody(status = status))
    }

    suspend fun getAutoOrderFormData(id: Int) = tokenManager.withToken { token ->
        autoOrderApi.getPatternFormData(token, id)
    }

    /**
     * PatternParams is passed by name as a single shared value, the same one getAutoOrderPatterns
     * uses.
     */
    suspend fun getAutoOrderPatternDetails(id: Int) = tokenManager.withToken { token ->
        autoOrderApi.getPattern(token, PatternParams, id)
    }

    suspend fun getAutoOrderPatterns() = tokenManager.withToken { token ->
        autoOrderApi.getPatterns(token, PatternParams)
    }
}
