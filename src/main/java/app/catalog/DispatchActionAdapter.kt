/*
 * Three adapters wrap a view model as a plain (ViewAction) -> Unit function, each forwarding the
 * action unchanged to its receiver's dispatchAction and returning that result. They let a view
 * model go where a function value is expected, one class per view model type.
 */
package app.catalog

import ru.midabex.app.feature_privacy_policy.screen.PrivacyPolicyViewModel
import ru.midabex.app.elvelor.screen.GalvaVanViewModel
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction

class DispatchActionAdapter(
    private val receiver: CatalogViewModel
) : kotlin.jvm.functions.Function1<ViewAction, kotlin.Unit> {
    override fun invoke(action: ViewAction) = receiver.dispatchAction(action)
}

class DispatchActionAdapterPP(
    private val receiver: PrivacyPolicyViewModel
) : kotlin.jvm.functions.Function1<ViewAction, kotlin.Unit> {
    override fun invoke(action: ViewAction) = receiver.dispatchAction(action)
}

class DispatchActionAdapterIV(
    private val receiver: GalvaVanViewModel
) : kotlin.jvm.functions.Function1<ViewAction, kotlin.Unit> {
    override fun invoke(action: ViewAction) = receiver.dispatchAction(action)
}
