/*
 * List items that each report an integer id through stableId; a product computes its id from its
 * variant ids, while the suggest slider always returns Int.MAX_VALUE.
 */
package app.ui.state

import app.suggest.SuggestSliderState
import productstate.ProductItemState

public sealed interface ListItem {
    public fun stableId(): Int

    public data class Product(
        public val productItemState: ProductItemState,
        public val isDecorationVisible: Boolean,
    ) : ListItem {
        // Derived from the ids of the product's variants.
        public override fun stableId(): Int {
            // Follows the List hashCode rule: no variants gives 1, and a single variant with id 5
            // gives 31 * 1 + 5 = 36, so products with equal variant id lists share an id.
            return productItemState.product.variants.orEmpty().map { it.id }.hashCode()
        }
    }

    public data class Suggest(
        public val suggestSliderState: SuggestSliderState,
    ) : ListItem {
        public override fun stableId(): Int {
            return Int.MAX_VALUE
        }
    }
}
