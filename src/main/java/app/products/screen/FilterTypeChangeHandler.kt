/*
 * Wraps the given action as a three-argument callback, turning each group index, value index and
 * delivery type into one UiEvent.SelectFilterValue carrying those values unchanged.
 */
package app.products.screen

import app.cart3.DeliveryType2
import app.ui.state.UiEvent

private class FilterTypeChangeHandler(
    private val action: (UiEvent) -> Unit,
) : (Int, Int, DeliveryType2) -> Unit {

    override fun invoke(
        groupIndex: Int,
        valueIndex: Int,
        type: DeliveryType2,
    ) {
        action(
            UiEvent.SelectFilterValue(
                groupIndex = groupIndex,
                valueIndex = valueIndex,
                type = type,
            ),
        )
    }
}
