/*
 * Turns the loaded cart state into one scrolling list and sends every row callback back to the
 * view model as a CartAction. CartScreenContent builds the callback bundle through cartActions. It
 * then feeds the base rows and then the express rows, each tagged with its delivery type, to
 * cartContent in that order. cartActions only forwards. The cart click and the add-to-cart click
 * both become AddProductInCart. The cross and rollback clicks drop their second argument and pass
 * a null engraving id. The bonuses click reorders its values so that total price comes before used
 * bonuses.
 */
package app.cart8

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.cart10.CartAction
import app.cart10.CartViewState
import app.cart3.DeliveryType
import app.cart6.CartActions
import app.cart6.CartListItem
import app.cart6.CartProductCardActions

/**
 * The loaded cart (CartViewState.Content): the base cart's rows, then the express cart's, in one list that the
 * screen's list state scrolls (CartEffect.ScrollTo counts its rows). Each row's callbacks become the screen's
 * actions. Written from its caller (CartPullToRefreshContent).
 */
@Composable
fun CartScreenContent(
    state: CartViewState.Content,
    listState: LazyListState,
    onIntent: (CartAction) -> Unit,
) {
    // Keyed on onIntent, so the bundle is rebuilt only when a different callback instance arrives;
    // a caller that passes a fresh lambda on each recomposition gets it rebuilt every time.
    val actions = remember(onIntent) { cartActions(onIntent) }
    // The caller owns the list state, so the scroll position outlives this composable, and any
    // index scrolled to counts the base section's items before the express ones.
    LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
        // filterIsInstance drops any element of cartData that is not a CartListItem; the base
        // section is emitted first, so whatever it emits shifts every express row's index.
        cartContent(state.cartData.filterIsInstance<CartListItem>(), DeliveryType.BASE, actions)
        // Express rows are filtered the same way and share the same actions instance; only the
        // delivery type passed to cartContent differs.
        cartContent(state.expressCartData.filterIsInstance<CartListItem>(), DeliveryType.EXPRESS, actions)
    }
}

/** The rows' callbacks, each sent to the view model as the cart action of the same name. */
private fun cartActions(onIntent: (CartAction) -> Unit) = CartActions(
    cartProductActions = CartProductCardActions(
        onProductClick = { productId, brandName -> onIntent(CartAction.OnProductClick(productId, brandName)) },
        onFavoriteClick = { productId, isFavorite -> onIntent(CartAction.OnFavoriteIconClick(productId, isFavorite)) },
        onCartClick = { productId, deliveryType -> onIntent(CartAction.AddProductInCart(productId, deliveryType)) },
        onAddToCartClick = { productId, deliveryType -> onIntent(CartAction.AddProductInCart(productId, deliveryType)) },
        onRemoveFromCartClick = { productId, deliveryType -> onIntent(CartAction.RemoveProductFromCart(productId, deliveryType)) },
        onEditCartCount = { productId, count, deliveryType -> onIntent(CartAction.EditProductCount(productId, count, deliveryType)) },
        onCrossClick = { productId, _, deliveryType -> onIntent(CartAction.CompletelyDeleteFromCart(productId, deliveryType, null)) },
        onDeleteClick = { productId, deliveryType, engravingId -> onIntent(CartAction.DeleteProductFromCart(productId, deliveryType, engravingId)) },
        onRollbackClick = { productId, _, deliveryType -> onIntent(CartAction.RollbackProductToCart(productId, deliveryType, null)) },
        onAddMoreClick = { productId -> onIntent(CartAction.OnAddMoreClick(productId)) },
        onAddEngravingLineClick = { productId, index -> onIntent(CartAction.OnAddEngravingLineClick(productId, index)) },
        afterEngravingLineValueChange = { productId, index, value, shift ->
            onIntent(CartAction.AfterEngravingLineValueChange(productId, index, value, shift))
        },
        afterEngravingLineFocusRemove = { productId, index, shift -> onIntent(CartAction.AfterEngravingLineFocusRemove(productId, index, shift)) },
    ),
    jalleTroClickAction = { availableBonuses, usedBonuses, totalPrice ->
        onIntent(CartAction.OnBonusesClick(availableBonuses, totalPrice, usedBonuses))
    },
    usePromoCodeButtonAction = { promoCode, buttonState -> onIntent(CartAction.OnPromoCodeButtonClick(promoCode, buttonState)) },
    changePromoCodeValueAction = { promoCode -> onIntent(CartAction.OnPromoCodeValueChange(promoCode)) },
    autoOrderToggleAction = { isChecked -> onIntent(CartAction.AutoOrderToggleClick(isChecked)) },
    orderButtonAction = { deliveryType -> onIntent(CartAction.OrderButtonClick(deliveryType)) },
)
