/*
 * Draws one product variant as a clickable card and provides sample items for previews.
 * renderVariant stacks a bordered row, holding an optional favorite icon, an optional discount
 * icon and the title, over an optional full-width caption strip that appears only when the item
 * has a reduce-price reason. variantColor picks the border color from the selected and available
 * flags, so it must be called during composition because it reads LocalColorScheme. Each preview
 * list is built by copying one base item and changing only the flags being shown.
 */
package variant

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import bonuses.LikeDislikeIcon
import gestures.clickableArea
import app.product5.ReducePriceReason
import product.variant.ProductVariantItem
import reduceprice.getReducePriceColor
import reduceprice.getReducePriceReasonText
import ru.midabex.app.R
import ru.midabex.app.core_ui_compose.components.modifier.foregroundArchBorder
import ru.midabex.app.core_ui_compose.components.modifier.foregroundBorder
import ru.midabex.app.core_ui_compose.components.modifier.strikethrough
import ru.teldevex.petshop.network.models.type.ReducePriceReasonType
import style.LocalColorScheme
import style.withBoldWeight
import style.withDisplayStyle
import style.withFontSize12
import style.withFontSize13
import style.withGrayColor
import theme.AppTheme

/**
 * Clicking anywhere on the card passes the item's own variantId to onClick, so callers only need
 * the id to update the selection.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun renderVariant(
        productVariantItem: ProductVariantItem,
        onClick: (variantId: Int) -> Unit,
        modifier: Modifier = Modifier
) {
    // Inside this block, bare names such as variantId, isAvailable, isSelected and variantTitle
    // are read from productVariantItem.
    with(productVariantItem) {
        // IntrinsicSize.Max sizes the outer column to its children's largest intrinsic height.
        // clip comes before clickableArea, so the click area and anything it draws stay inside the
        // card shape.
        Column(
                modifier = modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Max)
                        .clip(shape = AppTheme.shapes.card)
                        .clickableArea { onClick(variantId) }
                        .semantics {
                            // The tag is exposed as a resource id for UI automation on this node.
                            // The title and icon below set the flag to false on their own nodes.
                            testTag = "productVariantItemLayout"
                            testTagsAsResourceId = true
                        }
        ) {
            // The border color comes from variantColor, and the border kind depends on whether a
            // reason strip is drawn below this block.
            Column(
                    modifier = if (productVariantItem.reducePriceReason != null) {
                        foregroundArchBorder(productVariantItem.variantColor())
                    } else {
                        foregroundBorder(productVariantItem.variantColor())
                    }
            ) {
                // The favorite heart sits to the left of the title row on the card background,
                // outside the title row's own background.
                Row(
                        modifier = Modifier
                                .fillMaxWidth()
                                .background(
                                        color = AppTheme.colors.card.background,
                                        shape = RectangleShape
                                ),
                        verticalAlignment = Alignment.CenterVertically
                ) {
                    // When this is shown, the icon is always drawn with isLiked set to true, so it
                    // never appears in a disliked state.
                    if (productVariantItem.hasFavorites) {
                        LikeDislikeIcon(
                                isLiked = true,
                                modifier = Modifier
                                        .padding(horizontal = AppTheme.dimens.small)
                                        .size(AppTheme.dimens.iconSize)
                        )
                    }
                    // An unavailable item is always struck through. It gets the disabled
                    // background only when it is also unselected. For example, isAvailable=false
                    // with isSelected=true keeps the normal background but is still crossed out.
                    Row(
                            modifier = Modifier
                                    .fillMaxWidth()
                                    .heightIn(min = AppTheme.dimens.variantMinHeight)
                                    // unavailable variants are crossed out
                                    .let { if (!isAvailable) it.strikethrough() else it }
                                    .background(
                                            color = if (!isAvailable && !isSelected) AppTheme.colors.card.disabled
                                            else AppTheme.colors.background,
                                            shape = RectangleShape
                                    )
                                    .padding(AppTheme.dimens.medium),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Only whether discount is null matters here, not its value, so a discount
                        // of 0 still shows the icon.
                        if (productVariantItem.discount != null) {
                            Icon(
                                    painter = painterResource(id = R.drawable.ic_notify_on),
                                    contentDescription = null,
                                    tint = AppTheme.colors.icons.accent,
                                    modifier = Modifier
                                            .size(AppTheme.dimens.smallIconSize)
                                            .semantics { this.testTagsAsResourceId = false }
                            )
                            // The spacer is inside the same branch, so no gap is left before the
                            // title when there is no icon.
                            Spacer(modifier = Modifier.width(AppTheme.dimens.iconSpacing))
                        }
                        // The final copy replaces the gray from withGrayColor with a color derived
                        // from isAvailable, so availability alone sets the title color.
                        Text(
                                text = variantTitle,
                                style = AppTheme.typography.caption.withGrayColor().withFontSize13()
                                        .withBoldWeight()
                                        .copy(color = isAvailable.getReducePriceColor()),
                                modifier = Modifier.semantics { this.testTagsAsResourceId = false }
                        )
                    }
                }
            }

            // This strip is a sibling of the bordered column, so it sits below the border rather
            // than inside it.
            if (productVariantItem.reducePriceReason != null) {
                Text(
                        text = productVariantItem.reducePriceReason?.type.getReducePriceReasonText(),
                        style = AppTheme.typography.caption
                                .withDisplayStyle()
                                .withFontSize12()
                                .withBoldWeight()
                                .withGrayColor(),
                        modifier = Modifier
                                .fillMaxWidth()
                                .background(
                                        color = when (isSelected) {
                                            // These two colors match variantColor for the
                                            // selected-and-available case and the unselected case.
                                            // For a selected but unavailable item, the border uses
                                            // text.secondary while this strip still uses
                                            // text.primary.
                                            true -> LocalColorScheme.current.text.primary
                                            false -> LocalColorScheme.current.buttons.secondary
                                        },
                                        shape = RectangleShape
                                )
                                .padding(
                                        start = AppTheme.dimens.medium,
                                        top = AppTheme.dimens.xSmall,
                                        end = AppTheme.dimens.medium,
                                        bottom = AppTheme.dimens.small
                                )
                )
            }
        }
    }
}

/**
 * Reads LocalColorScheme, so it works only inside a composable.
 */
@Composable
fun ProductVariantItem.variantColor(): Color {
    // The order of checks matters. A selected item gets text.primary if available and
    // text.secondary if not. Any unselected item gets buttons.secondary whatever its availability.
    return if (isSelected && isAvailable) {
        LocalColorScheme.current.text.primary
    } else if (isSelected) {
        LocalColorScheme.current.text.secondary
    } else {
        LocalColorScheme.current.buttons.secondary
    }
}

// Base sample that the preview variants below are derived from
private val previewVariant = ProductVariantItem.DEFAULT.copy(
        variantTitle = "S",
        isAvailable = true,
        hasFavorites = true
)

/**
 * The first five entries have the favorite icon and the last five repeat the same cases without
 * it. The cases are plain, selected, unavailable, with a reason, and selected with both a reason
 * and a discount of 20.
 */
val variantPreviews: List<ProductVariantItem> = listOf(
        previewVariant,
        previewVariant.copy(isSelected = true),
        previewVariant.copy(isAvailable = false),
        previewVariant.copy(
                reducePriceReason = ReducePriceReason(
                        reason = null,
                        type = ReducePriceReasonType.EXPIRATION
                )
        ),
        previewVariant.copy(
                isSelected = true,
                reducePriceReason = ReducePriceReason(
                        reason = null,
                        type = ReducePriceReasonType.EXPIRATION
                ),
                discount = 20
        ),
        previewVariant.copy(hasFavorites = false),
        previewVariant.copy(
                isSelected = true,
                hasFavorites = false
        ),
        previewVariant.copy(
                isAvailable = false,
                hasFavorites = false
        ),
        previewVariant.copy(
                reducePriceReason = ReducePriceReason(
                        reason = null,
                        type = ReducePriceReasonType.EXPIRATION
                ),
                hasFavorites = false
        ),
        previewVariant.copy(
                isSelected = true,
                reducePriceReason = ReducePriceReason(
                        reason = null,
                        type = ReducePriceReasonType.EXPIRATION
                ),
                discount = 20,
                hasFavorites = false
        )
)

/**
 * Both entries are selected but unavailable and have a reason and a discount, one with the
 * favorite icon and one without. This is the case where the border uses text.secondary and the row
 * is crossed out but keeps the normal background.
 */
val unavailableDiscountVariantPreviews: List<ProductVariantItem> = listOf(
        previewVariant.copy(
                isSelected = true,
                reducePriceReason = ReducePriceReason(
                        reason = null,
                        type = ReducePriceReasonType.EXPIRATION
                ),
                discount = 20,
                isAvailable = false
        ),
        previewVariant.copy(
                isSelected = true,
                reducePriceReason = ReducePriceReason(
                        reason = null,
                        type = ReducePriceReasonType.EXPIRATION
                ),
                discount = 20,
                isAvailable = false,
                hasFavorites = false
        )
)
