/*
 * Untyped slide callback whose behaviour depends on kind. With kind 0, it runs target as a
 * no-argument function and then passes args as an UpcomingOrder to the order actions in extra.
 * With any other kind, it treats args as CallCityArgs and shows them through target's call center
 * dialog manager.
 */
package app.listeners2

import androidx.fragment.app.h_2
import app.callcenter3.CallCenterDependencies
import checkout.model.UpcomingOrder

class SlideActionHandler(
    private val target: Any,
    private val kind: Int,
    private val extra: Any,
) : (Any) -> Unit {

    /**
     * The casts are not checked against kind, so passing a target, extra or args of the wrong type
     * for that kind throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(args: Any) {
        when (kind) {
            0 -> {
                (target as () -> Unit)()
                val actions = extra as PetshopSliderActions
                actions.orderActions.onOrder(args as UpcomingOrder)
            }
            else -> {
                val callCenterArgs = args as CallCityArgs
                val dependencies = target as CallCenterDependencies
                dependencies.callCenterDialogManager.show(
                    extra as h_2,
                    callCenterArgs,
                )
            }
        }
    }
}
