package autoorder

import app.autoorder7.FrequencyValue
import ru.teldevex.petshop.network.models.request.AutoOrderDeliveryDatesBody
import ru.teldevex.petshop.network.models.request.FrequencyBody
import ru.teldevex.petshop.network.models.response.DateFrequencyResponse

/**
 * The request for a pattern's next delivery dates under the chosen frequency, run with the token that the
 * token manager hands (tokenManager.execute): each chosen value goes as one item of its frequency type.
 */
class AutoOrderDeliveryDates(
    private val repository: AutoOrdersRepository,
    private val patternId: Int,
    private val frequencies: List<FrequencyValue>,
) : suspend (String) -> List<DateFrequencyResponse> {
    override suspend fun invoke(token: String): List<DateFrequencyResponse> =
        repository.autoOrderApi.getDeliveryFrequencies(token, patternId, AutoOrderDeliveryDatesBody(
            frequencies.flatMap { frequency -> frequency.values.mapNotNull { value -> frequency.type?.let { FrequencyBody(it.jsonValue, value) } } }
        ))
}
