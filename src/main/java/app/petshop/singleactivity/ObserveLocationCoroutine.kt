/*
 * Reads the location once and pushes its city id, or the default city's id, into the parameter
 * provider. It then sends the start screen event and seeds lastRequestCode, which
 * CityChangeResultCoroutine later reports as the previous city.
 */
package app.petshop.singleactivity

import analytics2.ScreenEvent
import ru.teldevex.petshop.SingleActivity

class ObserveLocationCoroutine(
    private val activity: SingleActivity
) {
    suspend fun invokeSuspend() {
        val interactor = activity.getLocationInteractor
        val flow = interactor.getLocation()
        val cityId = flow.cityOrDefault.id

        val provider = activity.currentCityIdParameterProvider
        provider.priority = cityId

        activity.analytics.dispatch(ScreenEvent("start.base"))
        activity.lastRequestCode = cityId
    }
}
