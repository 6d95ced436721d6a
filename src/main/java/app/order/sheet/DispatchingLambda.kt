package app.order.sheet

import location.CitySelection
import app.more.screen.MoreViewModel
import orderform2.OrderFormFragment
import order.presentation.OrderFragment
import app.factory.screens.SheetAction
import app.parcel.PaymentTypeAction
import app.screen3.StoresEvent
import app.screen3.StoresFragment
import checkout.model.AutoChooseActionData
import checkout.model.OrderRatingData

// One callback class shared by several screens; classId selects the handler.
class DispatchingLambda(
    val classId: Int,
    val target: Any
) : (Any?) -> Unit {
    override fun invoke(argument: Any?) {
        val owner = target
        // Every branch casts target and argument unchecked; a mismatched pair throws
        // ClassCastException.
        when (classId) {
            // Here target is itself a callback that receives the wrapped auto-choose action.
            0 -> {
                (owner as (Any?) -> Unit).invoke(PaymentTypeAction.BlockerAutoChooseClick(argument as AutoChooseActionData))
            }
            1 -> {
                (owner as StoresFragment).viewModel.handleAction(StoresEvent.SearchInput(argument as String))
            }
            2 -> {
                (owner as OrderFragment).orderViewModel!!.handleAction(SheetAction.SendOrderRating(argument as OrderRatingData))
            }
            3 -> {
                // left out (MoreViewModel's component is private, a Quintuple without errorHandler; nothing in any version builds kind 3): (owner as MoreViewModel).component.errorHandler.showError(argument as Throwable)
            }
            else -> {
                // left out (BaseTopBarFragment's citySelectorView waits `left out (location: CitySelectorView)`; nothing in any version builds this kind): val citySelectorView = (owner as OrderFormFragment).citySelectorView
                // left out (BaseTopBarFragment's citySelectorView waits `left out (location: CitySelectorView)`; nothing in any version builds this kind): // A null city selector view drops the selection silently.
                // left out (BaseTopBarFragment's citySelectorView waits `left out (location: CitySelectorView)`; nothing in any version builds this kind): if (citySelectorView != null) {
                // left out (BaseTopBarFragment's citySelectorView waits `left out (location: CitySelectorView)`; nothing in any version builds this kind):     citySelectorView.setCityInfo(argument as CitySelection)
                // left out (BaseTopBarFragment's citySelectorView waits `left out (location: CitySelectorView)`; nothing in any version builds this kind): }
            }
        }
    }
}
