package app.autoorder7

import ru.teldevex.petshop.network.models.type.FrequencyType

/**
 * Значение периодичности в AutoOrderForm
 * @param type тип периодичности
 * @param values значения выбранной периодичности
 * */
data class FrequencyValue(val type: FrequencyType?, val values: List<Int>)
