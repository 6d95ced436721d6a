/*
 * Routes a single callback to one of four actions chosen by bindingIndex. Each branch casts both
 * the argument and the stored item to the types it expects, so a mismatched index and item fail
 * with ClassCastException.
 */
package app.screen3

import androidx.lifecycle.LifecycleOwner
import app.more.screen.MoreViewModel
import app.screen.contract.ScreenState
import delegates.ViewLifecycleDelegate
import storeslist.CityListItem

class ActionHandler(
  private val bindingIndex: Int,
  private val item: Any,
) : Function1<Any, Any?> {
  override fun invoke(p0: Any): Any? {
    val self = this
    when (bindingIndex) {
      0 -> {
        val clickedCity = p0 as CityListItem.CityItem
        self.item as StoresFragment
        self.item.viewModel.handleAction(StoresEvent.SelectCity(clickedCity.cityInfo))
        return Unit
      }
      1 -> {
        val viewLifecycleOwner = p0 as LifecycleOwner
        self.item as ViewLifecycleDelegate
        // Binds the delegate to the view's lifecycle by registering an observer that wraps it.
        viewLifecycleOwner.lifecycle.addObserver(ViewLifecycleDelegate.OwnerLifecycleObserver(self.item))
        return Unit
      }
      2 -> {
        self.item as Function0<Unit>
        return self.item()
      }
      else -> {
        val error = p0 as Throwable
        self.item as MoreViewModel
        self.item.dependencies.errorHandler.showError(error, false)
        self.item.setCurrentState(ScreenState.Error(error))
        return Unit
      }
    }
  }
}
