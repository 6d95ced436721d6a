/*
 * Changes the auto-order frequency in two steps. First it marks the Content state as changing,
 * with the new type. Then it requests delivery dates for the pattern and writes them back. Each
 * step changes the state only if it is Content at that moment.
 */
package app.autoorder.viewmodel

import app.autoorder7.FrequencyValue
import app.events.OrderContentState
import ru.midabex.app.feature_order.auto_order.screen.AutoOrderViewModel
import ru.teldevex.petshop.network.models.request.FrequencyBody

internal suspend fun AutoOrderViewModel.fetchDatesFrequencyCoroutine(
    request: FrequencyValue,
) {
    (currentState as? OrderContentState.Content)?.let { content ->
        val newState = OrderContentState.withFrequencyType(content, request.type, isFrequencyTypeChanging = true)
        updateState { newState }
    }

    // A null type gives a null body. Otherwise each value becomes one FrequencyBody with that
    // type.
    val body = request.type?.let { type ->
        request.values.map {
            FrequencyBody(
                type = type.jsonValue,
                value = it,
            )
        }
    }
    val newDays = useCases.deliveryDates.getDeliveryDates(navArgs.autoOrderPatternId, body)

    (currentState as? OrderContentState.Content)?.let { content ->
        val newState = OrderContentState.withDeliveryDates(content, request.type, newDays)
        // currentState is read again after the request, so edits made while it was suspended are
        // kept.
        updateState { newState }
    }
}
