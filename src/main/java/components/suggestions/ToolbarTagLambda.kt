/*
 * Function object whose arity selects the result: a slider item's key, z_2.d applied to a D_2
 * receiver and a fixed tag, an order content switched to loading, p1 itself, or Unit.
 */
package components.suggestions

import Q0.D_2
import Q0.z_2
import app.catalog.CatalogAction
import app.factory.screens.OrderState
import app.suggest.SuggestSliderItemState

class ToolbarTagLambda(private val arity: Int) : (Any) -> Any? {

    override fun invoke(p1: Any): Any? = when (arity) {
        0 -> (p1 as SuggestSliderItemState).key
        1 -> z_2.d(p1 as D_2, "petshop_profile_footer_button_value")
        2 -> {
            val content = p1 as OrderState.Content
            // A null bottomButtonType stays null in the returned copy.
            content.copy(bottomButtonType = content.bottomButtonType?.withLoading(true))
        }
        3 -> p1
        4 -> z_2.d(p1 as D_2, "cart_product_deleted_text_value")
        5 -> {
            p1 as CatalogAction
            Unit
        }
        6 -> z_2.d(p1 as D_2, "petshop_toolbar_collapsing_content_central_text")
        else -> z_2.d(p1 as D_2, "variant_title_value")
    }
}
