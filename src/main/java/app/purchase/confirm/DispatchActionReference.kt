/*
 * Wraps a view model's dispatchAction as a plain one-argument function, so it can be passed
 * wherever an (action) -> Unit callback is expected.
 */
package app.purchase.confirm

import app.base.viewmodel.BaseViewModel
import ru.midabex.app.feature_purchase.screen.PurchaseConfirmViewModel
import ru.midabex.app.feature_purchase.screen.contract.PurchaseConfirmViewAction
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction

internal class DispatchActionReference(
    private val viewModel: PurchaseConfirmViewModel,
) : Function1<PurchaseConfirmViewAction, Unit> {
    override fun invoke(p0: PurchaseConfirmViewAction) {
        viewModel.dispatchAction(p0)
    }
}

/**
 * Does the same forwarding for any BaseViewModel, and accepts the general ViewAction type rather
 * than the purchase-specific one.
 */
internal class DispatchActionReference2(
    private val viewModel: BaseViewModel<*, *>,
) : Function1<ViewAction, Unit> {
    override fun invoke(p0: ViewAction) {
        viewModel.dispatchAction(p0)
    }
}
