package app.productinfo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import app.productstate.ProductState
import app.theme.LocalColors
import app.theme.LocalDimensions
import app.theme.LocalTypography
import app.theme.secondaryColor
import prices.formatPrice

/**
 * A cart row's title block: the brand (when [showBrand]), the title in up to [maxLines] lines, the variant.
 * Written from its callers (app.cart9 CartProduct).
 */
@Composable
fun CartProductTitle(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String?,
    brand: String,
    showBrand: Boolean,
    maxLines: Int,
) {
    val typography = LocalTypography.current
    Column(modifier = modifier) {
        if (showBrand && brand.isNotEmpty()) {
            Text(brand, style = typography.body.secondaryColor(), maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
        Text(title, style = typography.body.copy(color = LocalColors.current.text.primary), maxLines = maxLines, overflow = TextOverflow.Ellipsis)
        if (!subtitle.isNullOrEmpty()) {
            Text(subtitle, style = typography.body.secondaryColor(), maxLines = 1)
        }
    }
}

/**
 * A cart row's title block and its price (the old price struck through beside it); the price is greyed when
 * [isDisabled]. Written from its caller (app.cart9 CartProduct).
 */
@Composable
fun CartProductInfo(
    state: ProductState,
    modifier: Modifier = Modifier,
    showBrand: Boolean,
    isDisabled: Boolean,
    maxLines: Int,
    brand: String,
) {
    val typography = LocalTypography.current
    val colors = LocalColors.current
    Column(modifier = modifier) {
        CartProductTitle(state.title, Modifier, state.subtitle, brand, showBrand, maxLines)
        Spacer(Modifier.height(LocalDimensions.current.sizeDp8))
        Row {
            Text(
                "${state.price.formatPrice()} ₽",
                style = typography.subtitle.copy(color = if (isDisabled) colors.text.hint else colors.text.primary),
            )
            state.oldPrice?.takeIf { it > state.price }?.let { oldPrice ->
                Spacer(Modifier.width(LocalDimensions.current.sizeDp8))
                Text("${oldPrice.formatPrice()} ₽", style = typography.body.secondaryColor().copy(textDecoration = TextDecoration.LineThrough))
            }
        }
    }
}
