/*
 * Each observed city selection sets the parameter provider's priority to the selected city's id,
 * or to the default city's id.
 */
package app.petshop.singleactivity

import location.CitySelection
import ru.teldevex.petshop.SingleActivity

class ObserveCityIdCoroutine(
    private val activity: SingleActivity
) {
    suspend fun invokeSuspend(cityId : CitySelection) {
        val provider = activity.currentCityIdParameterProvider
        provider.priority = cityId.cityOrDefault.id
    }
}
