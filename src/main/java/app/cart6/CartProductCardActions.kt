/*
 * Groups every callback a cart product card can fire into one value object, each keyed by product
 * id: clicks, count edits, deletion, rollback and engraving-line edits. A shared DEFAULT fills
 * every slot with a ready-made function object, so a card can get a complete set of actions
 * without the caller writing any lambdas.
 */
package app.cart6

import app.base.NoOpIntTripleAction
import app.cart3.DeliveryType
import app.common.NoOpIntAction
import app.shared.NoOpIntAndBoolAction
import app.ui.click.NoOpFunction3
import app.ui.click.NoOpFunction3Alt
import app.ui.click.NoOpIntPairAction

/**
 * As a data class it provides copy, so a caller can replace one handler and keep the rest of
 * DEFAULT.
 */
data class CartProductCardActions(
    val onProductClick: (productId: Int, value: String) -> Unit,
    val onFavoriteClick: (productId: Int, isFavorite: Boolean) -> Unit,
    val onCartClick: (productId: Int, deliveryType: DeliveryType) -> Unit,
    val onAddToCartClick: (productId: Int, deliveryType: DeliveryType) -> Unit,
    val onRemoveFromCartClick: (productId: Int, deliveryType: DeliveryType) -> Unit,
    val onEditCartCount: (productId: Int, count: Int, deliveryType: DeliveryType) -> Unit,
    val onCrossClick: (productId: Int, count: Int, deliveryType: DeliveryType) -> Unit,
    val onDeleteClick : (productId: Int, deliveryType: DeliveryType, engravingId: Int?) -> Unit,
    val onRollbackClick: (productId: Int, count: Int, deliveryType: DeliveryType) -> Unit,
    val onAddMoreClick: (productId: Int) -> Unit,
    val onAddEngravingLineClick: (productId: Int, index: Int) -> Unit,
    val afterEngravingLineValueChange: (productId: Int, index: Int, value: String, shiftValue: Int) -> Unit,
    val afterEngravingLineFocusRemove: (productId: Int, index: Int, shiftValue: Int) -> Unit,
){
    /**
     * The companion creates DEFAULT once, when the companion is first used, and every caller
     * shares that instance.
     */
    companion object {
        /**
         * onRemoveFromCartClick gets CartFunction(0) cast to a two-argument lambda type; its
         * kind-0 branch only casts the arguments and returns Unit. onEditCartCount and
         * onCrossClick get IgnoringTriAction and IntIgnoringTriAction, whose calls have no effect.
         */
        val DEFAULT = CartProductCardActions(
            NoOpIntAndTextAction(),
            NoOpIntAndBoolAction(1),
            NoOpIntAndItemAction(),
            NoOpIntAndInformerAction(),
            CartFunction(0) as (Int, DeliveryType) -> Unit,
            IgnoringTriAction(),
            IntIgnoringTriAction(),
            NoOpFunction3(1),
            NoOpFunction3Alt(1),
            NoOpIntAction(1),
            NoOpIntPairAction(1),
            NoOpFourArgAction(),
            NoOpIntTripleAction(1),
        )
    }
}
