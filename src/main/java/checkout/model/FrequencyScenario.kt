package checkout.model

import ru.teldevex.petshop.network.models.type.FrequencyType

/** One way an auto-order can repeat (day of week, period in weeks, day of month), the values the server allows for it and its title. */
data class FrequencyScenario(
    val type: FrequencyType?,
    val availableValues: List<Int>?,
    val description: String?
)
