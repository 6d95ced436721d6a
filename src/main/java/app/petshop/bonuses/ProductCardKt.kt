/*
 * Renders product cards made of a brand-and-name title, a price row with the current and optional
 * old price, an optional label list, and the card price. Both composables first get the labels
 * from ListFactory.productLabel, then read spacing, colors and text styles from CompositionLocals.
 * ProductCard puts the card price in a notice above the price row. ProductCardWithModifier puts it
 * below in a PriceBottomSheet and drops an old card price equal to the current one. The two
 * composables give their boolean flags opposite roles, so callers must pass them accordingly.
 */
package app.petshop.bonuses

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.filters.listeners.ListFactory
import app.formatting.formatPrice
import app.price.PriceDisplay
import app.pricing.ui.PriceBottomSheet
import app.pricing.ui.PriceNotice
import app.product5.ProductBase
import app.theme.CompositionLocals
import app.theme.withBodyStyle
import app.theme.withDarkColor
import app.theme.withFontSize13
import app.theme.withLightColor

/**
 * The samples override this template positionally, so their argument order must follow the
 * parameter order of ProductBase's copy.
 */
private val defaultProduct = ProductBase.DEFAULT

// Sample products built from the default product.
private val product1 = defaultProduct.copy(
    0,
    1200,
    1500,
    1100,
    1150,
    734,
    null,
    0,
    0,
    null,
    "Yami-Yami",
    "одежда дождевик для собак малых пород",
    null,
    null,
    false,
    null,
    null,
    0,
    null,
    null,
    false
)

private val product2 = defaultProduct.copy(
    0,
    1200,
    1500,
    1100,
    1150,
    734,
    null,
    0,
    0,
    null,
    "Yami-Yami",
    "одежда дождевик для собак малых пород",
    null,
    null,
    false,
    null,
    null,
    0,
    null,
    null,
    false
)

@Composable
fun ProductCard(
    product: ProductBase,
    enabled: Boolean,
    enabled2: Boolean = false
) {
    // Labels depend on the product and on enabled2; a null or empty list hides the label in the
    // price row.
    val bonuses = ListFactory.productLabel(product, enabled2)
    Column {
        val dimensions = CompositionLocals.dimensions.current
        ProductTitleWithModifier(
            product.brandName,
            Modifier.padding(end = dimensions.sizeDp30),
            product.name,
            enabled = enabled
        )
        Spacer(Modifier.height(dimensions.itemSpacing))
        val amount = product.amount
        val cardPrice = product.cardPrice
        // The notice appears only when a card price exists and is formatted with the same amount
        // and flag as the main price.
        if (cardPrice != null) {
            PriceNotice(formatPrice(cardPrice, amount, enabled2), enabled = enabled)
        }
        Spacer(Modifier.height(dimensions.elementSpacing))
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            PriceDisplay(
                formatPrice(product.price, amount, enabled2),
                product.oldPrice?.let { formatPrice(it, amount, enabled2) },
                enabled = enabled
            )
            if (!bonuses.isNullOrEmpty()) {
                val icons = CompositionLocals.colorScheme.current.icons
                // Enabled cards use the primary icon color with dark text; disabled ones use the
                // secondary color with light text.
                val color = if (enabled) icons.primary else icons.secondary
                val baseStyle = CompositionLocals.indication.current.body.withBodyStyle().withFontSize13()
                val style = if (enabled) baseStyle.withDarkColor() else baseStyle.withLightColor()
                ProductLabel(bonuses, style, color = color)
            }
        }
    }
}

@Composable
fun ProductCardWithModifier(
    product: ProductBase,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    enabled2: Boolean,
    colorScheme: Int = 2,
    title: String? = null
) {
    // Unlike ProductCard, here enabled drives label lookup and price formatting, while enabled2
    // drives the visual state of the title, prices and label.
    val bonuses = ListFactory.productLabel(product, enabled)
    Column(modifier) {
        val dimensions = CompositionLocals.dimensions.current
        // The optional title and the colorScheme number go to the title unchanged, while enabled2
        // controls whether it looks enabled.
        ProductTitleWithModifier(
            product.brandName,
            Modifier.padding(end = dimensions.sizeDp30),
            product.name,
            title,
            enabled2,
            colorScheme
        )
        Spacer(Modifier.height(dimensions.itemSpacing))
        val amount = product.amount
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            PriceDisplay(
                formatPrice(product.price, amount, enabled),
                product.oldPrice?.let { formatPrice(it, amount, enabled) },
                enabled = enabled2
            )
            if (!bonuses.isNullOrEmpty()) {
                val icons = CompositionLocals.colorScheme.current.icons
                val color = if (enabled2) icons.primary else icons.secondary
                val baseStyle = CompositionLocals.indication.current.body.withBodyStyle().withFontSize13()
                val style = if (enabled2) baseStyle.withDarkColor() else baseStyle.withLightColor()
                ProductLabel(bonuses, style, color = color)
            }
        }
        val cardPrice = product.cardPrice
        if (cardPrice != null) {
            val cardPriceText = formatPrice(cardPrice, amount, enabled)
            // A var so it can be cleared below: with a card price of 1100 and an old card price of
            // 1100, only 1100 is shown, but an old card price of 1150 would show both.
            var oldCardPrice = product.oldCardPrice
            // An old card price equal to the current one is not shown.
            if (cardPrice == oldCardPrice) {
                oldCardPrice = null
            }
            PriceBottomSheet(
                cardPriceText,
                oldPrice = oldCardPrice?.let { formatPrice(it, amount, enabled) },
                enabled = enabled2
            )
        }
    }
}
