/*
 * Runs one of several callbacks chosen by [i] and returns their result, casting the value and
 * [arg] per branch. Only selector 1 returns something other than Unit, namely an inflated binding.
 * The other branches fill params, forward a comment change, swap the checkout recipient, or report
 * an auto-order error and stop refreshing.
 */
package analytics2

import app.analytics.ParamsBuilder
import app.autoorder.cart.CartState
import app.checkout.CheckoutState
import app.profile.ProfileRecipient
import app.screen3.StoresFragment
import app.ui.bindings.DeliverySearchResultBinding
import comment.CommentAction
import orderform2.OrderFormViewModel
import ru.midabex.app.feature_order.auto_order.screen.AutoOrderViewModel
import util.replace

// Several callbacks in one class; [i] selects which one runs.
class EventLambda(val i: Int, val arg: Any) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when(i) {
            0 -> (value as ParamsBuilder).putString("promocode", arg as String)
            1 -> {
                return (arg as StoresFragment).run {
                    DeliverySearchResultBinding.inflate(layoutInflater)
                }
            }
            2 -> {
                val comment = value as String
                @Suppress("UNCHECKED_CAST")
                with(arg as (Any) -> Unit) {
                    invoke(
                        CommentAction.OnCommentValueChange(comment)
                    )
                }
            }
            3 -> {
                val realRecipient = value as ProfileRecipient
                with(arg as OrderFormViewModel) {
                    // Only the first Recipient item is replaced, by a new one flagged false. With
                    // no Recipient item the state is left unchanged.
                    getContent().items.filterIsInstance<CheckoutState.Recipient>().firstOrNull()
                        ?.let {
                            screenState.update(
                                getContent().copy(
                                    items = getContent().items.replace(
                                        it,
                                        CheckoutState.Recipient(realRecipient, false)
                                    )
                                )
                            )
                        }
                }
            }
            else -> {
                val error = value as Throwable
                with(arg as AutoOrderViewModel) {
                    // The error is shown in every state, but refreshing is cleared only when the
                    // current state is Content.
                    dependencies.noConnectionHandler.showError(error)
                    (currentState as? CartState.Content)?.also {
                        setCurrentState(withDerivedState(it.copy(refreshing = false)))
                    }
                }
            }
        }
        // Every branch except 1 ends here.
        return Unit
    }
}
