/*
 * Holds the options offered by the automatic order form and looks them up by frequency type.
 */
package app.autoorder2

import checkout.model.FrequencyScenario
import checkout.model.TimeInterval
import ru.teldevex.petshop.network.models.type.FrequencyType

data class AutoOrderFormData(
    val timeIntervals: List<TimeInterval>,
    val frequencyTypes: List<FrequencyScenario>
) {

    /**
     * Uses only the first scenario whose type matches; no match or null values gives an empty
     * list.
     */
    fun findIntervals(frequencyType: FrequencyType) =
        frequencyTypes.firstOrNull { it.type == frequencyType }?.availableValues ?: emptyList()
}
