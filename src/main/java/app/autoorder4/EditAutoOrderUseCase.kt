/*
 * Sends an auto-order edit to the network repository and converts the reply to the app model. It
 * then patches the matching entry in the shared cache, so observers of its items flow see the
 * change, and returns the converted pattern.
 */
package app.autoorder4

import app.autoorder2.EditAutoOrder
import app.di.provider.FilterState as AutoOrderCacheRepository
import app.ui.util.toAutoOrderModel
import autoorder.AutoOrdersRepository
import kotlinx.coroutines.flow.update
import ru.teldevex.petshop.network.models.request.EditAutoOrderBody

class EditAutoOrderUseCase(
  private val autoOrdersRepository: AutoOrdersRepository,
  private val autoOrderCacheRepository: AutoOrderCacheRepository,
) {
  suspend fun editAutoOrder(orderId: Int, editAutoOrderParams: EditAutoOrderBody): EditAutoOrder {
    val networkPattern = autoOrdersRepository.editAutoOrder(orderId, editAutoOrderParams)
    val newPattern = networkPattern.toAutoOrderModel()
    // If the cache is still null it stays null. Otherwise only the entry with the same id gets the
    // new title, frequency and status, and its other fields are kept.
    autoOrderCacheRepository.items.update { state ->
      state?.map { autoOrderPattern ->
        if (autoOrderPattern.id == newPattern.id) {
          autoOrderPattern.copy(
            title = newPattern.title,
            frequency = newPattern.frequency,
            status = newPattern.status,
          )
        } else {
          autoOrderPattern
        }
      }
    }
    return newPattern
  }
}
