/*
 * Loads the auto-order form options for one order by running a form-data request through the
 * repository's token manager. Each returned time interval keeps its id and has its from and to
 * converted to time-of-day values, and each frequency type becomes a scenario with its available
 * values and description. Both lists keep the response order and go into AutoOrderFormData, so
 * empty response lists give empty form data.
 */
package app.autoorder7

import app.autoorder2.AutoOrderFormData
import autoorder.AutoOrderFormDataRequest
import autoorder.AutoOrdersRepository
import util.toTimeOfDay
import checkout.model.FrequencyScenario
import checkout.model.TimeInterval

class GetAutoOrderFormDataUseCase(
    private val autoOrdersRepository: AutoOrdersRepository
) {
    suspend operator fun invoke(orderId: Int): AutoOrderFormData {
        val response = autoOrdersRepository.tokenManager.execute(
            AutoOrderFormDataRequest(
                autoOrdersRepository,
                orderId
            )
        )
        val intervals = response.timeIntervals.map {
            TimeInterval(
                it.id,
                it.from.toTimeOfDay(),
                it.to.toTimeOfDay()
            )
        }
        val scenarios = response.frequencyTypes.map {
            FrequencyScenario(
                it.type,
                it.availableValues,
                it.description
            )
        }
        return AutoOrderFormData(intervals, scenarios)
    }
}
