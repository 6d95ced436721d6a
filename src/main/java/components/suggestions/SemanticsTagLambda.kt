/*
 * Function object selected by arity: arity 0 returns a SuggestGridItemState's key, which serves as
 * the lazy list key for grid rows, and the other arities pass a SemanticsPropertyReceiver and a
 * fixed tag to z_2.d.
 */
package components.suggestions

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import Q0.z_2
import app.suggest.SuggestGridItemState

class SemanticsTagLambda(private val arity: Int) : (Any) -> Any {

    override fun invoke(p1: Any): Any = when (arity) {
        0 -> (p1 as SuggestGridItemState).key
        1 -> z_2.d(p1 as SemanticsPropertyReceiver, "tooltip_page_action_button")
        2 -> z_2.d(p1 as SemanticsPropertyReceiver, "goods_item")
        else -> z_2.d(p1 as SemanticsPropertyReceiver, "auto_order_toggle_price_description_value")
    }
}
