/*
 * A two-argument callback whose behaviour mode fixes. Mode 0 forwards a city selection to
 * CitySelectionBottomSheet, and any other mode wraps an id and a DeliveryType in a FavoriteEvent
 * for a callback target.
 */
package city.selection

import app.cart.DeliveryType
import favorites2.FavoriteEvent
import ru.teldevex.petshop.core_ui.city_selection.CitySelectionState

// Обработчики с двумя аргументами, выбираемые по mode
class ItemHandler(val mode: Int, val target: Any) : (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        when (mode) {
            0 -> {
                val item = first as CitySelectionState
                // Other states are ignored, and second is unused here. The sheet's field is set
                // before the event is dispatched.
                if (item is CitySelectionState.CitySelectionData) {
                    val bottomSheet = target as CitySelectionBottomSheet
                    bottomSheet.selectionData = item
                    bottomSheet.viewModel.dispatch(CitySelectionEvents.SelectCity(item))
                }
                return Unit
            }
            else -> {
                val id = first as Int
                val type = second as DeliveryType
                (target as (Any?) -> Any?).invoke(FavoriteEvent.SelectDeliveryType(id, type))
                return Unit
            }
        }
    }
}
