/*
 * Dispatches a callback by bindingIndex to one of three actions. It can update the stores
 * fragment's city selector, store a Float progress value, or handle a failed save on an auto-order
 * view model.
 */
package app.screen3

import app.errors.SaveChangesException
import app.events.OrderContentState
import location.CitySelection
import ru.midabex.app.feature_order.auto_order.screen.AutoOrderViewModel
import runtime.MutableValue

class CitySelectorHandler(
  private val bindingIndex: Int,
  private val item: Any,
) : Function1<Any, Any?> {
  override fun invoke(p0: Any): Any? {
    val self = this
    when (bindingIndex) {
      0 -> {
        val newCity = p0 as CitySelection
        self.item as StoresFragment
        // citySelectorView may be null, and then the new city is dropped.
        self.item.citySelectorView?.setCityInfo(newCity)
        return Unit
      }
      1 -> {
        val progress = p0 as Float
        self.item as MutableValue<Float>
        self.item.value = progress
        return Unit
      }
      else -> {
        self.item as AutoOrderViewModel
        self.item.dependencies.errorHandler.showError(SaveChangesException, true)
        // Refreshing is switched off only when the current state is Content, while editing is
        // reset in every case.
        val content = self.item.getCurrentState() as? OrderContentState.Content
        if (content != null) {
          self.item.setCurrentState(self.item.withDerivedState(content.withRefreshing(false)))
        }
        self.item.resetEditing()
        return Unit
      }
    }
  }
}
