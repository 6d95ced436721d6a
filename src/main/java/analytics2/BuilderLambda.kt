/*
 * Serves four unrelated callbacks through one function type. The selector fixed at construction
 * decides how the argument o is cast and what type captured must hold, so a mismatched pair fails
 * with ClassCastException only when invoke runs.
 */
package analytics2

import app.analytics.ParamsBuilder
import app.anim.AnimateToScope
import app.debug.DebugPanelAction
import app.layout.CollapsingToolbarState
import app.phone.PhoneCaller
import app.profile.orders.OrdersAction
import app.profile.orders.OrdersTabFragment
import app.util.lerp

// Several unrelated callbacks share this class; the selector picks which one runs.
class BuilderLambda(
    private val selector: Int,
    private val captured: Any?,
) : (Any) -> Unit {
    override fun invoke(o: Any) {
        when (selector) {
            0 -> {
                val h = o as ParamsBuilder
                h.putInt(captured as Int?, "patternId")
            }
            // Forwards the edited text to the captured DebugPanelAction handler, wrapped as a
            // TextChanged action.
            1 -> {
                val s = o as String
                val action = DebugPanelAction.TextChanged(s)
                (captured as (DebugPanelAction) -> Unit)(action)
            }
            // Dials the given number with the fragment's context, then sets the orders view model
            // back to Idle; requireContext throws if the fragment is detached.
            2 -> {
                val s = o as String
                val f = captured as OrdersTabFragment
                PhoneCaller
                    .call(
                        f.requireContext(),
                        s
                    )
                f.viewModel.handleAction(OrdersAction.Idle)
            }
            else -> {
                val k = o as AnimateToScope<Float>
                val value = k.value as Number
                val state = captured as CollapsingToolbarState
                state.offset.snapTo(
                    lerp(
                        value.toFloat(),
                        state.maxOffset.value,
                        0.0f
                    )
                )
            }
        }
    }
}
