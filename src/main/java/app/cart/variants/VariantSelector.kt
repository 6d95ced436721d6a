/*
 * Lays out the product detail block for a ProductVariants, top to bottom: price and bonuses, an
 * optional price sheet, the title, the vendor code, the variant picker, the price-reduction label
 * and details, an empty-cart hint and the cart control row. Each piece of state comes from a
 * mapping extension on variants and is read through .value, so the block recomposes when that
 * state changes. Every user interaction reaches the single action callback as a ProductEvent,
 * either directly or through the remembered ProductCartActions.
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.cart.counter.CounterCallbacks
import app.cart.ui3.ProductCartActions
import app.cart.ui3.ProductCartRow
import app.productdetail.state.ProductEvent
import app.design.colors
import app.design.dimensions
import app.design.typography
import app.label.ColoredLabel
import app.order.mapping.bonusesText
import app.order.mapping.cartItems
import app.order.mapping.descriptionLabel
import app.order.mapping.productDetails
import app.order.mapping.titleAnnotated
import app.petshop.bonuses.BonusesText
import app.petshop.bonuses.EmptyState
import app.price.PriceDisplay
import app.pricing.reducePriceReasonText
import app.pricing.ui.PriceBottomSheet
import app.product.mapping.toProductBase
import app.product5.ProductVariants
import app.theme.accentColored
import app.theme.secondaryColored
import app.theme.semiBold
import app.theme.smaller

@Composable
fun Show(
    variants: ProductVariants, action: (ProductEvent) -> Unit
) {
    val d = dimensions()

    val productState = variants.productDetails()
    val titleState = variants.titleAnnotated()
    val variantsState = variants.cartItems()
    val description = productState.value.descriptionLabel()
    val bonusesText = productState.value.bonusesText()
    // Because remember has no keys, the counter and add-to-cart callbacks are built once and keep
    // the action lambda seen in the first composition.
    val productCartActions = remember {
        ProductCartActions(
            CounterCallbacks(
                { action(ProductEvent.Increase) },
                { action(ProductEvent.Decrease) },
                { action(ProductEvent.Remove) }
            ),
            { action(ProductEvent.AddToCart) }
        )
    }

    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.padding(horizontal = d.sizeDp16).fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            PriceDisplay(productState.value.price, productState.value.oldPrice)
            // Bonuses text is optional, and when it is null the price stands alone in the row.
            bonusesText.value?.let {
                BonusesText(it, typography().body.smaller().semiBold().secondaryColored())
            }
        }
        Spacer(Modifier.height(d.headerSpacing))
        // The price sheet appears only when the product has a description, and it receives both
        // that description and the mapped descriptionLabel value.
        productState.value.description?.let {
            PriceBottomSheet(it, Modifier.padding(horizontal = d.sizeDp16), description.value)
        }
        Spacer(Modifier.height(d.titleSpacing))
        Text(
            titleState.value,
            modifier = Modifier.padding(horizontal = d.sizeDp16),
            style = typography().body
        )
        // The spacer sits inside the let, so no gap is left when vendorCode is null.
        productState.value.vendorCode?.let {
            Spacer(Modifier.height(d.deliverySpacing))
            VendorCodeSection(
                vendorCode = it,
                action = action,
                modifier = Modifier.padding(horizontal = d.contentSpacing)
            )
        }
        // The variant picker appears only with two or more items, since a single item offers no
        // choice and an empty list draws nothing.
        if (variantsState.value.items.size > 1) {
            Spacer(Modifier.height(d.variantsSpacing))
            ProductDetailsVariants(
                variants = variantsState.value.items,
                onVariantClick = action
            )
        }
        productState.value.reducePriceReason?.let { reason ->
            // the reason label is shown only when there is a single variant
            if (variantsState.value.items.size == 1) {
                Spacer(Modifier.height(d.reasonSpacing))
                // The label text comes only from reason.type, and the reason's details feed the
                // separate description below.
                val reasonText = reducePriceReasonText(reason.type)
                ColoredLabel(
                    colors().accent.container,
                    Modifier.padding(start = d.sizeDp16, bottom = d.sizeDp16),
                    reasonText,
                    textStyle = typography().body.semiBold().accentColored(),
                    contentPadding = PaddingValues(
                        horizontal = d.badgeHorizontalPadding,
                        vertical = d.badgeVerticalPadding
                    )
                )
            }
            // Details are rendered whatever the variant count, so with three variants a reason
            // shows only this description and no label.
            reason.details?.let {
                Spacer(Modifier.height(d.sizeDp16))
                ReasonDescription(it, Modifier.padding(horizontal = d.sizeDp16).fillMaxWidth())
            }
        }
        // The hint appears whenever countInCart is below 1, which covers both zero and any
        // negative count.
        if (productState.value.countInCart < 1) {
            Spacer(Modifier.height(d.contentSpacing))
            EmptyState(modifier = Modifier.padding(start = d.sizeDp16))
        }

        // The row is enabled whenever variants allow it, including when countInCart is 0,
        // so the product can be added to the cart.
        ProductCartRow(
            productState.value.toProductBase(),
            productCartActions,
            Modifier.defaultMinSize(minHeight = d.buttonMinHeight),
            PaddingValues(horizontal = d.sizeDp16, vertical = d.buttonVerticalPadding),
            variants.isEnabled
        )

    }


}
