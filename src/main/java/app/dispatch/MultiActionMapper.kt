/*
 * Maps one untyped argument to an action chosen by kind and sends it to callback. Each branch
 * casts the argument, so a wrong type throws ClassCastException.
 */
package app.dispatch

import checkout.model.AutoChooseActionData
import app.cart10.CartAction
import app.events.ScreenEvent
import app.screen.model.Information
import app.screen.contract.ScreenEvent as ContractScreenEvent

class MultiActionMapper(
    val kind: Int,
    val callback: (Any) -> Unit,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> ScreenEvent.OnPeriodWeekClick(arg as Int).also(callback)
            // Kind 1 forwards the argument itself instead of wrapping it.
            1 -> (arg as AutoChooseActionData).also(callback)
            2 -> CartAction.ProductIdCartAction(arg as Int).also(callback)
            else -> ContractScreenEvent.InformationClick(arg as Information).also(callback)
        }
    }
}
