/*
 * A single callable class whose constructor index selects one branch, applied to each item it is
 * invoked with. Most branches cast the item to D_2, pass it to z_2.d with a fixed string and
 * return Unit. PromoInputField uses index 0, which pairs its column with "promocode_container".
 */
package app.promo.ui

import Q0.D_2
import Q0.z_2
import app.product5.Product
import app.ui.state.CategoryState

class SemanticsTagSetter(private val index: Int) : (Any) -> Any {
    override fun invoke(item: Any): Any {
        when (index) {
            0 -> {
                z_2.d(item as D_2, "promocode_container")
                return Unit
            }
            1 -> {
                // Index 1 only casts to Product, so any other type throws ClassCastException.
                item as Product
                return Unit
            }
            2 -> {
                z_2.d(item as D_2, "petshop_gradient_button")
                return Unit
            }
            3 -> {
                z_2.d(item as D_2, "privacy_policy_top_bar")
                return Unit
            }
            4 -> {
                z_2.d(item as D_2, "favorite_card_informer")
                return Unit
            }
            5 -> {
                z_2.d(item as D_2, "empty_cart_gradient_button_title_value")
                return Unit
            }
            6 -> {
                // Index 6 is the only branch that returns a value other than Unit: the
                // CategoryState's categoryId.
                item as CategoryState
                return item.categoryId
            }
            else -> {
                z_2.d(item as D_2, "code_confirmation_send_to_phone_title")
                return Unit
            }
        }
    }
}
