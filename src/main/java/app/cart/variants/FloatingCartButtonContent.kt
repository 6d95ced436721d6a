/*
 * Builds the product panel that goes with a floating cart button. In order it holds a banner, a
 * price row, an optional description, a variant picker, price-reduction notes, an empty state and
 * a cart row. State is derived from variants, and its current values decide which sections appear.
 * All user actions go out through the one action callback as ProductEvent values. The cart row's
 * visibility changes are fed into floatingCartButtonState.
 */
package app.cart.variants

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import app.cart.buttons.CartButtonCallbacks
import app.cart.mapping.findCurrentVariant
import app.cart.ui3.ProductCartActions
import app.cart.ui3.ProductCartRow
import app.designsystem.AppTheme
import app.order.mapping.ObserveVariants
import app.order.mapping.priceColorState
import app.order.mapping.productState
import app.order.mapping.titleState
import app.order.mapping.variantsState
import app.order.status.getReducePriceReasonText
import app.petshop.bonuses.BonusesText
import app.petshop.bonuses.EmptyState
import app.price.PriceBlock
import app.pricing.promo.PromoPriceRow
import app.pricing.ui.PriceDescriptionText
import app.product5.ProductVariants
import app.productdetail.state.ProductEvent
import app.state.ToggleState
import app.theme.withAccentColor
import app.theme.withBoldWeight
import app.theme.withSecondaryColor
import app.theme.withSmallSize
import app.ui.click.onChangeView

@Composable
fun floatingCartButton(
    floatingCartButtonState: ToggleState,
    variants: ProductVariants,
    action: (ProductEvent) -> Unit,
) {

    val productState = productState(variants)
    ObserveVariants(variants)

    val variantsState = variantsState(variants)
    val visibleState = priceColorState(productState.value)
    val titleStateValue = titleState(productState.value)
    // Since remember has no keys, the actions object is built once and kept across recompositions.
    // Each callback wraps its argument in the matching ProductEvent before calling action.
    val onAction = remember {
        ProductCartActions(
            CartButtonCallbacks(
                { action(ProductEvent.AddToCart(it)) },
                { action(ProductEvent.RemoveFromCart(it)) },
                { action(ProductEvent.ChangeQuantity(it)) },
            ),
            { action(ProductEvent.OpenCart(it)) },
        )
    }
    // The product value is read once here, so every section below renders from the same snapshot
    // in this composition.
    val productValue = productState.value

    Column(modifier = Modifier.fillMaxWidth()) {
        // A null header gives an empty title, so the banner is always shown.
        ProductBanner(
            title = productValue.header.orEmpty(),
            description = productValue.title,
            thumbnail = productValue.thumbnail,
        )
        Row(
            modifier = Modifier
                .padding(horizontal = AppTheme.dimensions.sizeDp16)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            PriceBlock(price = productValue.price, oldPrice = productValue.oldPrice)
            // The bonus text appears only when the title state holds a non-null value; otherwise
            // PriceBlock is the only item in the row.
            titleStateValue.value?.let {
                BonusesText(
                    text = it,
                    style = AppTheme.typography.body.withBoldWeight().withSmallSize().withAccentColor(),
                )
            }
        }
        // The spacer and the description are shown only when description is non-null. Links in it
        // use the color from priceColorState.
        productValue.description?.let { desc ->
            Spacer(modifier = Modifier.height(AppTheme.dimensions.sizeDp8))
            PriceDescriptionText(
                description = desc,
                modifier = Modifier.padding(horizontal = AppTheme.dimensions.sizeDp16),
                linkColor = visibleState.value,
            )
        }

        // The picker and its spacer need at least two variants; with zero or one variant both are
        // skipped.
        if (variantsState.value.variants.size > 1) {
            Spacer(modifier = Modifier.height(AppTheme.dimensions.sizeDp16))
            ProductDetailsVariants(
                productVariants = variantsState.value.variants,
                onAction = action,
            )
        }

        // When there is a reduce-price reason, the promo badge appears only with exactly one
        // variant. For example, three variants show the picker above but no badge.
        productValue.reducePriceReason?.let { reason ->
            if (variantsState.value.variants.size == 1) {
                Spacer(modifier = Modifier.height(AppTheme.dimensions.sizeDp11))
                PromoPriceRow(
                    color = AppTheme.colors.notifications.background,
                    modifier = Modifier.padding(
                        start = AppTheme.dimensions.sizeDp16,
                        bottom = AppTheme.dimensions.sizeDp16,
                    ),
                    reasonText = getReducePriceReasonText(reason.type),
                    textStyle = AppTheme.typography.body.withSmallSize().withSecondaryColor(),
                    contentPadding = PaddingValues(
                        horizontal = AppTheme.dimensions.badgeHorizontalPadding,
                        vertical = AppTheme.dimensions.badgeVerticalPadding,
                    ),
                )
            }
            // The description box for the reason does not depend on the variant count. It appears
            // whenever the reason carries a description.
            reason.description?.let { desc ->
                Spacer(modifier = Modifier.height(AppTheme.dimensions.sizeDp16))
                descriptionText(
                    description = desc,
                    modifier = Modifier
                        .padding(horizontal = AppTheme.dimensions.sizeDp16)
                        .fillMaxWidth(),
                )
            }
        }

        // A hasFavorites value below 1 adds a spacer and the empty state before the cart row.
        if (productValue.hasFavorites < 1) {
            Spacer(modifier = Modifier.height(AppTheme.dimensions.sizeDp25))
            EmptyState(modifier = Modifier.padding(start = AppTheme.dimensions.sizeDp16))
        }

        // The variant item given to the cart row comes from the same productValue snapshot.
        val variantItem = findCurrentVariant(productValue)
        val view = LocalView.current
        // Forwards position changes of the cart row to the floating cart button state.
        val onChange = remember(floatingCartButtonState) {
            { visible: Boolean -> floatingCartButtonState.setVisible(visible) }
        }

        // The buttons need both variants.canAddToCart and hasFavorites of at least 1. For example,
        // canAddToCart true with hasFavorites 0 shows the empty state above and a row without
        // buttons.
        ProductCartRow(
            variantItem = variantItem,
            actions = onAction,
            modifier = Modifier
                .defaultMinSize(minHeight = AppTheme.dimensions.sizeDp38)
                .onChangeView(
                    view = view,
                    onChange = onChange,
                ),
            contentPadding = PaddingValues(
                horizontal = AppTheme.dimensions.sizeDp16,
                vertical = AppTheme.dimensions.sizeDp13,
            ),
            showCartButtons = variants.canAddToCart && productValue.hasFavorites >= 1,
        )
    }
}
