/*
 * Dispatches one callback on an integer selector, casting the captured object and the incoming
 * argument to the types each branch expects. Selector 0 hides an image badge. Selector 1 may
 * shorten a title state's brand or title. Selectors 2 to 4 forward an int or payload to a cart
 * callback, checkout events or a bonus action. Selector 5 turns off refreshing and shows an error,
 * and any other value moves a text field's cursor to the end.
 */
package app.badge.view

import S0.D_2
import Y.m0_2
import android.view.View
import android.widget.EditText
import app.cart10.CartAction
import app.events.OrderContentState
import app.nav.args.CheckoutPayload
import app.petshop.bonuses.ProductTitleState
import orderform2.CheckoutViewModel
import ru.midabex.app.feature_order.auto_order.screen.AutoOrderViewModel
import ru.teldevex.petshop.core_ui.input_views.TextInputView
import jalletro.JalleTroAction
import jalletro.JalleTroFragment

/**
 * menuItem picks the branch and localName is its target. If the selector is paired with the wrong
 * target or argument type, the cast throws ClassCastException.
 */
class BadgeActionHandler(private val menuItem: Int, private val localName: Any) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (menuItem) {
            0 -> (localName as ImageBadgeView).visibility = View.GONE
            1 -> {
                val match = p1 as D_2
                if (match.d()) {
                    val titleState = localName as m0_2<ProductTitleState>
                    val title = titleState.value.variantTitle
                    if (title != null) {
                        val product = titleState.value.title
                        if (product != null) {
                            val inputAliasId = titleState.value.brandName
                            // Characters left on the visible lines once the variant title is placed
                            val remaining = match.a.a.subSequence(0, match.e(match.b.f - 1, true) + 1).a.length - title.length
                            // Example: remaining 20 with a 6-character brand gives brandSpace 18,
                            // titleSpace 8 and brandCut 15.
                            val brandSpace = remaining - 2
                            val titleSpace = brandSpace - inputAliasId.length - 4
                            val brandCut = remaining - 5
                            // The checks run in order and the first match wins. A negative
                            // brandSpace drops the title and keeps at most 7 brand characters plus
                            // "...". If none of the checks match, the state is left unchanged.
                            if (brandSpace < 0) {
                                titleState.value = titleState.value.copy(
                                    brandName = if (inputAliasId.length > 7) inputAliasId.substring(0, 7) + "..." else
                                        inputAliasId.substring(0, inputAliasId.lastIndex + 1), title = null
                                )
                            } else if (titleSpace > 0) {
                                // In the example, titleSpace 8 keeps the first 8 title characters
                                // and adds "...".
                                titleState.value = titleState.value.copy(title = product.substring(0, titleSpace) + "...")
                            } else if (brandSpace == inputAliasId.length) {
                                // When the brand exactly fills the space, the brand is kept whole
                                // and only the title is dropped.
                                titleState.value = titleState.value.copy(title = null)
                            } else if (brandCut > 0) {
                                // Here titleSpace is not positive, so the title is dropped and the
                                // brand is cut to brandCut characters.
                                titleState.value =
                                    titleState.value.copy(brandName = inputAliasId.substring(0, brandCut) + "...", title = null)
                            }
                        }
                    }
                }
            }

            // Wraps the int argument in OnAddMoreClick before handing it to the captured callback.
            2 -> (localName as Function1<CartAction, Unit>).invoke(CartAction.OnAddMoreClick(p1 as Int))
            3 -> (localName as CheckoutViewModel).pickerEvents2.send(p1 as CheckoutPayload)
            4 -> (localName as JalleTroFragment).viewModel.dispatch(JalleTroAction.BonusesInput(p1 as Int))
            5 -> {
                // Refreshing is switched off, and the derived state rebuilt, only when the state
                // is Content. The error is shown in every case.
                val exceptionBox = p1 as Throwable
                (localName as AutoOrderViewModel).let { vm ->
                    (vm.currentState as? OrderContentState.Content)?.let {
                        vm.currentState =
                            AutoOrderViewModel.withDerivedState(it.withRefreshing(false))
                    }
                    vm.dependencies.errorHandler.showError(exceptionBox, false)
                }
            }

            else -> {
                val editText = p1 as EditText
                // The cursor goes to the length of the TextInputView's own text, or 0 when that
                // text is null.
                editText.setSelection((localName as TextInputView).binding.editText.text?.length ?: 0)
            }
        }
    }
}
