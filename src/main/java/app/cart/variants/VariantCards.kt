/*
 * Renders a tappable card for one product variant: a bordered top block with an optional favorite
 * icon, optional color dot, title and optional subtitle, and below it a badge row when the variant
 * has a discount or a reduce-price reason. Two flags, isSelected and isAvailable, together pick
 * the border, background, strikethrough and badge colors, and variantBorderColor supplies the
 * border color to showVariant. The lists at the end build sample variants by copying one base item
 * with different flag combinations.
 */
package app.cart.variants

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import app.favorites.FavoriteIcon
import app.product5.ReducePriceReason
import app.theme.AppTheme
import app.theme.tokens.LocalColors
import app.theme.tokens.bold
import app.theme.tokens.fontScaled
import app.theme.tokens.noFontPadding
import app.theme.tokens.tightLineHeight
import app.ui.modifier.clickableWithoutIndication
import product.variant.ProductVariantItem
import product.variant.ui.variantTitleColor
import ru.midabex.app.core_ui_compose.components.modifier.foregroundArchBorder
import ru.midabex.app.core_ui_compose.components.modifier.foregroundBorder
import ru.midabex.app.core_ui_compose.components.modifier.strikethrough
import ru.teldevex.petshop.network.models.type.ReducePriceReasonType

/**
 * A tap anywhere in the clipped card calls onClick with the variant's variantId, so callers
 * identify the tapped variant by id rather than by the item.
 */
@Composable
fun showVariant(
    variant: ProductVariantItem,
    onClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // IntrinsicSize.Max width sizes the card to its widest child, so the fillMaxWidth rows inside,
    // including the badge row, stretch to the content width rather than the parent's; the clip
    // cuts borders and backgrounds to the medium shape.
    Column(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .width(IntrinsicSize.Max)
            .clip(AppTheme.shapes.medium)
            .clickableWithoutIndication { onClick(variant.variantId) }
    ) {
        val discount = variant.discount
        val reducePriceReason = variant.reducePriceReason
        val isSelected = variant.isSelected
        val isAvailable = variant.isAvailable
        // A variant that is neither selected nor available gets no border
        val borderModifier = when {
            !isAvailable && !isSelected -> Modifier
            // The plain foregroundBorder applies only when both discount and reducePriceReason are
            // null; either one set switches to foregroundArchBorder, which goes with the badge row
            // added below. For example, a selected, available variant with discount 20 gets the
            // arch border in brand.dark.
            reducePriceReason == null && discount == null -> Modifier.foregroundBorder(variantBorderColor(variant))
            else -> Modifier.foregroundArchBorder(variantBorderColor(variant))
        }
        Column(modifier = borderModifier) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppTheme.colors.background.primary),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (variant.hasFavorites) {
                    FavoriteIcon(
                        true,
                        Modifier
                            .padding(horizontal = AppTheme.dimens.spacingS)
                            .size(AppTheme.dimens.iconSize),
                    )
                }
                // The modifier is a var so that strikethrough is appended only for unavailable
                // variants; heightIn keeps a minimum height even when there is no subtitle.
                var contentModifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = AppTheme.dimens.variantMinHeight)
                if (!isAvailable) {
                    contentModifier = contentModifier.strikethrough()
                }
                // Tertiary background is used only when the variant is neither available nor
                // selected, so a selected but unavailable variant keeps the surface background
                // while still being struck through.
                val contentBackground = if (!isAvailable && !isSelected) {
                    AppTheme.colors.background.tertiary
                } else {
                    AppTheme.colors.surface
                }
                Column(
                    modifier = contentModifier
                        .background(contentBackground)
                        .padding(AppTheme.dimens.spacingM),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The color dot is drawn only when indicatorColor is non-null, with its
                        // value converted through Color(...).
                        variant.indicatorColor?.let { color ->
                            Box(
                                Modifier
                                    .padding(end = AppTheme.dimens.spacingM)
                                    .size(AppTheme.dimens.dotSize)
                                    .background(Color(color), CircleShape)
                            )
                        }
                        Text(
                            text = variant.variantTitle,
                            style = AppTheme.typography.caption.tightLineHeight().noFontPadding(),
                            color = variantTitleColor(isAvailable),
                        )
                    }
                    // The subtitle is optional and drawn at a fixed 10.sp in the muted brand
                    // color, under the title row.
                    variant.variantSubtitle?.let {
                        Text(
                            text = it,
                            style = AppTheme.typography.caption.copy(fontSize = 10.sp).noFontPadding(),
                            color = AppTheme.colors.brand.muted,
                        )
                    }
                }
            }
        }
        // The row appears when either value is set, but text is shown only for a discount; with
        // only reducePriceReason set, the row is drawn with its background and padding and no
        // text.
        if (discount != null || reducePriceReason != null) {
            // Selection is checked before availability: selected gives brand.dark whether or not
            // the variant is available, unselected and available gives brand.main, and unselected
            // and unavailable falls to background.secondary.
            val badgeBackground = when {
                isSelected -> LocalColors.current.brand.dark
                isAvailable -> LocalColors.current.brand.main
                else -> LocalColors.current.background.secondary
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(badgeBackground)
                    .padding(horizontal = AppTheme.dimens.spacingXs, vertical = AppTheme.dimens.spacingXxs),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ProvideTextStyle(AppTheme.typography.caption.bold().noFontPadding().tightLineHeight().fontScaled()) {
                    // onLight text goes with the secondary background of an unselected,
                    // unavailable variant; every other case sits on a brand color and uses onDark.
                    val contentColor = if (!variant.isSelected && !variant.isAvailable) {
                        LocalColors.current.brand.onLight
                    } else {
                        LocalColors.current.brand.onDark
                    }
                    CompositionLocalProvider(LocalContentColor provides contentColor) {
                        // The discount is shown as a negative percentage, e.g. discount = 20
                        // renders as "-20%".
                        variant.discount?.let { Text(text = "-$it%") }
                    }
                }
            }
        }
    }
}

/**
 * Selected and available gives brand.dark, selected alone gives brand.main, and any unselected
 * variant gets neutral.border whatever its availability; it reads LocalColors, so it must run
 * inside composition.
 */
@Composable
fun variantBorderColor(variant: ProductVariantItem): Color {
    val isSelected = variant.isSelected
    return when {
        isSelected && variant.isAvailable -> LocalColors.current.brand.dark
        isSelected -> LocalColors.current.brand.main
        else -> LocalColors.current.neutral.border
    }
}

/**
 * Base sample: starts from DEFAULT, is available, shows the favorite icon and has no reduce-price
 * reason; every sample below copies it and changes only a few fields.
 */
private val baseVariant = ProductVariantItem.DEFAULT.copy(
    variantTitle = "12 кг",
    variantSubtitle = "269 ₽/кг",
    reducePriceReason = null,
    isAvailable = true,
    hasFavorites = true,
)

/**
 * Twenty samples: the first ten keep the favorite icon and cover selection, availability, reduce
 * reason and discount 20 in combination, and the last ten repeat the same cases with hasFavorites
 * = false.
 */
private val variants: List<ProductVariantItem> = listOf(
    baseVariant,
    baseVariant.copy(isSelected = true),
    baseVariant.copy(isAvailable = false),
    baseVariant.copy(isSelected = true, isAvailable = false),
    baseVariant.copy(reducePriceReason = ReducePriceReason(null, ReducePriceReasonType.EXPIRATION)),
    baseVariant.copy(discount = 20),
    baseVariant.copy(isSelected = true, reducePriceReason = ReducePriceReason(null, ReducePriceReasonType.EXPIRATION)),
    baseVariant.copy(isSelected = true, discount = 20),
    baseVariant.copy(reducePriceReason = ReducePriceReason(null, ReducePriceReasonType.EXPIRATION), isAvailable = false),
    baseVariant.copy(discount = 20, isAvailable = false),
    baseVariant.copy(hasFavorites = false),
    baseVariant.copy(isSelected = true, hasFavorites = false),
    baseVariant.copy(isAvailable = false, hasFavorites = false),
    baseVariant.copy(isSelected = true, isAvailable = false, hasFavorites = false),
    baseVariant.copy(reducePriceReason = ReducePriceReason(null, ReducePriceReasonType.EXPIRATION), hasFavorites = false),
    baseVariant.copy(discount = 20, hasFavorites = false),
    baseVariant.copy(isSelected = true, reducePriceReason = ReducePriceReason(null, ReducePriceReasonType.EXPIRATION), hasFavorites = false),
    baseVariant.copy(isSelected = true, discount = 20, hasFavorites = false),
    baseVariant.copy(reducePriceReason = ReducePriceReason(null, ReducePriceReasonType.EXPIRATION), isAvailable = false, hasFavorites = false),
    baseVariant.copy(discount = 20, isAvailable = false, hasFavorites = false),
)

/**
 * All four entries are selected and unavailable, with either a reduce reason or discount 20, each
 * with and without favorites. Traced through showVariant, each gets the arch border in brand.main,
 * the surface background with strikethrough, and a brand.dark badge with onDark text.
 */
val compactVariants: List<ProductVariantItem> = listOf(
    baseVariant.copy(isSelected = true, reducePriceReason = ReducePriceReason(null, ReducePriceReasonType.EXPIRATION), isAvailable = false, hasFavorites = false),
    baseVariant.copy(isSelected = true, discount = 20, isAvailable = false, hasFavorites = false),
    baseVariant.copy(isSelected = true, reducePriceReason = ReducePriceReason(null, ReducePriceReasonType.EXPIRATION), isAvailable = false),
    baseVariant.copy(isSelected = true, discount = 20, isAvailable = false),
)
