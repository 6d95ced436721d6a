/*
 * Renders one cart line item in Compose and fills the slots of CartProductLayout according to one
 * of four display states: deleted, unavailable, with engraving, or plain product. Product fields
 * are read through the holder returned by rememberProductState. Every user action is forwarded to
 * a CartProductCardActions callback together with the product id and, for cart-changing actions,
 * the delivery type. The state is worked out once for its remember keys. The top action, info,
 * bottom controls and engraving slots then branch on it, while the footer depends only on the cart
 * product's showNotice flag.
 */
package app.cart9

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import app.R
import app.button.CartButton
import app.button.IconActionButton
import app.cart3.DeliveryType2
import app.cart6.CartListItem
import app.cart6.CartProductCardActions
import app.common.CartDivider
import app.common.Notice
import app.counter.CartProductCounter
import app.counter.CounterActions
import app.image.CartProductImage
import modifiers.noRippleClickable
import app.productinfo.CartProductInfo
import app.productinfo.CartProductTitle
import app.productstate.rememberProductState
import app.theme.LocalColors
import app.theme.LocalDimensions
import app.theme.LocalTypography
import app.theme.center
import app.theme.medium
import app.theme.secondaryColor

@Composable
fun CartProduct(
    product: CartListItem.Product,
    cartType: DeliveryType2,
    actions: CartProductCardActions,
    modifier: Modifier = Modifier
) {
    val cartProduct = product.cartProduct
    // Holder whose value supplies id, quantity, availability, favorite flag and texts; the
    // callbacks below read state.value when they run, not when they are built.
    val state = rememberProductState(cartProduct.product)
    val catalogProduct = cartProduct.product
    // Recomputed only when the first image changes. A product with no images yields an empty
    // string.
    val imageUrl = remember(catalogProduct.images.firstOrNull()) {
        catalogProduct.images.firstOrNull() ?: ""
    }
    // Counter callbacks are rebuilt when the cart type or the product id changes
    val counterActions = remember(cartType, state.value.id) {
        // Because the lambdas read state.value at click time, the decrement uses the current
        // quantity even though quantity is not a remember key. For example, a quantity of 3 sends
        // 2. The third callback deletes with a null engraving id, unlike the trash button below.
        CounterActions(
            { actions.onAddToCartClick(state.value.id, cartType) },
            { actions.onEditCartCount(state.value.id, state.value.quantity - 1, cartType) },
            { actions.onDeleteClick(state.value.id, cartType, null) }
        )
    }
    val engraving = product.engraving
    val isProductWithEngraving = engraving != null
    val enabled = state.value.isAvailable
    // Branch order sets precedence: deleted wins over unavailable, which wins over engraving. A
    // deleted product that has an engraving shows as Deleted, and an unavailable product with an
    // engraving shows as Unavailable.
    val cartItemState = remember(product.isDeleted, isProductWithEngraving, enabled) {
        if (product.isDeleted) {
            CartItemState.Deleted
        } else if (!catalogProduct.availability.isAvailable) {
            CartItemState.Unavailable
        } else if (catalogProduct.availability.isAvailable && engraving != null) {
            CartItemState.ProductWithEngraving
        } else {
            CartItemState.Product
        }
    }
    // A tap anywhere on the row opens the product, without a ripple. The caller's modifier is
    // chained after the row's own modifiers.
    CartProductLayout(
        modifier = Modifier
            .noRippleClickable(true) { actions.onProductClick(state.value.id, state.value.brand) }
            .fillMaxWidth()
            .semantics { testTag = "cart_product" }
            .then(modifier),
        image = {
            CartProductImage(imageUrl, state.value.isAvailable)
        },
        topAction = {
            when (cartItemState) {
                // Unavailable products show a notifications icon in place of the favorite toggle.
                CartItemState.Unavailable -> IconActionButton(
                    onClick = { /* left out (no cart action for it yet; CartProductCardActions has no onNotifyClick in any version): actions.onNotifyClick(state.value, cartType, product) */ }
                ) {
                    Icon(Icons.Filled.Notifications, contentDescription = null)
                }

                // The current isFavorite value is sent with the click so the handler knows which
                // way to toggle. The icon and its content description follow the same flag.
                CartItemState.Product,
                CartItemState.ProductWithEngraving,
                CartItemState.Deleted -> IconActionButton(
                    onClick = { actions.onFavoriteClick(state.value.id, state.value.isFavorite) }
                ) {
                    Icon(
                        if (state.value.isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                        contentDescription = stringResource(if (state.value.isFavorite) R.string.product_favorite_remove else R.string.product_favorite_add)
                    )
                }
            }
        },
        info = {
            when (cartItemState) {
                // Available products get the full info block, and the availability flag is passed
                // inverted.
                CartItemState.Product,
                CartItemState.ProductWithEngraving -> CartProductInfo(
                    state.value,
                    Modifier.padding(end = LocalDimensions.current.spacingM),
                    true,
                    !state.value.isAvailable,
                    3,
                    state.value.brand
                )

                // The unavailable layout shows only the title, with wider end padding than the
                // info block, followed by the unavailable notice text.
                CartItemState.Unavailable -> {
                    CartProductTitle(
                        state.value.title,
                        Modifier.padding(end = LocalDimensions.current.spacingXl),
                        state.value.subtitle,
                        state.value.brand,
                        true,
                        3
                    )
                    Spacer(Modifier.height(LocalDimensions.current.spacingS))
                    Text(
                        text = stringResource(R.string.cart_product_unavailable),
                        style = LocalTypography.current.body.medium().center().secondaryColor(),
                        modifier = Modifier
                            .padding(end = LocalDimensions.current.spacingM)
                            .semantics { testTag = "cart_product_unavailable" }
                    )
                }

                // Deleted products keep only their title block; price and counter details are not
                // shown.
                CartItemState.Deleted -> CartProductTitle(
                    state.value.title,
                    Modifier.padding(end = LocalDimensions.current.spacingXl),
                    state.value.subtitle,
                    state.value.brand,
                    true,
                    3
                )
            }
        },
        bottomActions = {
            Row(
                modifier = Modifier.padding(end = LocalDimensions.current.spacingM),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Exactly one weighted control fills the row's width, leaving room for the
                // fixed-size delete or rollback icon after the spacer.
                when (cartItemState) {
                    // The quantity counter gets the current and maximum quantity, the per-item
                    // enabled flag and the counter callbacks. Its modifier is built on the
                    // caller's modifier parameter.
                    CartItemState.Product -> CartProductCounter(
                        state.value.quantity,
                        state.value.maxQuantity,
                        product.isCounterEnabled,
                        cartType,
                        counterActions,
                        modifier
                            .defaultMinSize(minHeight = LocalDimensions.current.buttonHeight)
                            .weight(1f),
                        false
                    )

                    // Lines with an engraving replace the counter with a button that calls
                    // onAddMoreClick. Its enabled state comes from product.isActionEnabled.
                    CartItemState.ProductWithEngraving -> CartButton(
                        enabled = product.isActionEnabled,
                        containerColor = LocalColors.current.buttons.surface,
                        modifier = Modifier
                            .weight(1f)
                            .defaultMinSize(minHeight = LocalDimensions.current.buttonHeight)
                            .semantics { testTag = "cart_engraving_button" },
                        onClick = { actions.onAddMoreClick(state.value.id) }
                    ) {
                        Text(stringResource(R.string.cart_product_with_engraving))
                    }

                    // Unavailable products offer a find-similar button in the counter's place.
                    CartItemState.Unavailable -> CartButton(
                        modifier = Modifier
                            .weight(1f)
                            .height(LocalDimensions.current.buttonHeight)
                            .semantics { testTag = "cart_similar_button" },
                        onClick = { /* left out (no cart action for it yet; CartProductCardActions has no onFindSimilarClick in any version): actions.onFindSimilarClick(state.value, cartType, product) */ }
                    ) {
                        Text(stringResource(R.string.cart_find_similar))
                    }

                    // The button is disabled with an empty click handler, so it only serves as the
                    // deleted label.
                    CartItemState.Deleted -> CartButton(
                        modifier = modifier
                            .defaultMinSize(minHeight = LocalDimensions.current.buttonHeight)
                            .weight(1f)
                            .semantics { testTag = "cart_deleted_button" },
                        onClick = {},
                        enabled = false
                    ) {
                        Text(stringResource(R.string.cart_product_deleted))
                    }
                }
                // Keeps a fixed gap between the weighted control and the trailing icon.
                Spacer(Modifier.width(LocalDimensions.current.spacingM))
                // A deleted product has nothing left to delete
                if (cartItemState != CartItemState.Deleted) {
                    // The delete passes the engraving id when one exists, otherwise null.
                    IconActionButton(
                        contentPadding = PaddingValues(),
                        onClick = { actions.onDeleteClick(state.value.id, cartType, product.engraving?.id) }
                    ) {
                        Icon(Icons.Filled.Delete, contentDescription = null)
                    }
                } else {
                    // (the compiled row's LayoutAction) the deleted line's undo puts it back
                    IconActionButton(
                        contentPadding = PaddingValues(),
                        onClick = { actions.onRollbackClick(state.value.id, state.value.quantity, cartType) }
                    ) {
                        // The rollback sends the current quantity so the line can be restored with
                        // its count.
                        Icon(Icons.Filled.Refresh, contentDescription = stringResource(R.string.cart_product_rollback))
                    }
                }
            }
        },
        engraving = {
            if (cartItemState == CartItemState.ProductWithEngraving) {
                // This null check lets product.engraving be smart-cast to non-null below,
                // including in the add-line lambda; the enum check alone does not allow that.
                if (product.engraving != null) {
                    CartDivider(
                        Modifier
                            .fillMaxWidth()
                            .padding(vertical = LocalDimensions.current.spacingL)
                    )
                    // The text and font edit, the checkbox and add-line callbacks receive the
                    // engraving data from product. Add-line passes the current number of lines, so
                    // with two lines it sends 2.
                    CartProductEngraving(
                        product.engraving,
                        { text, font -> actions.onEngravingChange(state.value, product, text, font) },
                        { actions.onAddEngravingLineClick(state.value.id, product.engraving.lines.size) },
                        { isChecked -> actions.onEngravingCheckedChange(state.value, product, isChecked) },
                        Modifier
                            .padding(end = LocalDimensions.current.spacingM)
                            .semantics { testTag = "cart_engraving" }
                    )
                }
            }
        },
        footer = {
            if (product.cartProduct.showNotice) {
                // The notice shows when the cart product's showNotice flag is set, regardless of
                // the display state.
                Notice(
                    stringResource(R.string.cart_product_changed),
                    Modifier
                        .padding(horizontal = LocalDimensions.current.spacingM)
                        .padding(top = LocalDimensions.current.spacingS)
                )
            }
        }
    )
}
