/*
 * Reports a city-change analytics event for each new city selection, carrying the previously
 * stored city id. It then stores the new selection's id in the activity's shared lastRequestCode.
 */
package app.petshop.singleactivity

import analytics2.DeliveryEvent
import location.CitySelection
import order.updates.OrderUpdateAction
import params.Component
import ru.teldevex.petshop.SingleActivity

class CityChangeResultCoroutine(
    private val activity: SingleActivity
) {
    suspend fun invokeSuspend(value: CitySelection) {
        val previous = activity.lastRequestCode
        // Skipped while no earlier id is stored, so the first selection only seeds
        // lastRequestCode.
        if (previous != null) {
            val payload = Component.of(
                OrderUpdateAction(
                    payload = previous,
                    kind = 1
                )
            )
            activity.analytics.dispatch(DeliveryEvent("city.change.result", payload))
        }
        activity.lastRequestCode = value.city.id
    }
}
