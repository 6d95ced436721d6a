package checkout.model

import ru.teldevex.petshop.network.models.response.TimeIntervalScenarioResponse

/** A day of a delivery scenario (null when the server gave none) with the time intervals it offers. */
data class DeliveryDateScenario(
    val date: DeliveryDate?,
    val timeIntervals: List<TimeIntervalScenarioResponse>?,
)
