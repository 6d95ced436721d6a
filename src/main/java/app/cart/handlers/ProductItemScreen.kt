/*
 * Draws one product as a clickable constraint layout. A header holds the thumbnail pager with
 * badges, the title and the variant chips; the cart row sits below it, and a favourite button is
 * pinned to the top end corner. Product data comes from rememberProductBase, plus two derived
 * states that are rebuilt only when their keys change. Every user event goes out through
 * ProductCallbacks with the product id read at the moment of the event. The cart action holder is
 * built once per product id.
 */
package app.cart.handlers

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.catalog.filters.FilterActionHandler
import app.cart.ui2.outlinedButton
import app.cart.ui3.ProductCartActions
import app.cart.ui3.ProductCartRow
import app.items.rememberProductBase
import app.shop.badges.showBadges
import app.shop.bonuses.LikeDislikeIcon
import app.shop.bonuses.ProductTitle
import app.shop.bonuses.outOfStock
import app.theme.LocalDimensions
import app.ui.effects.clickable
import app.theme.AppTheme.spacing
import com.google.accompanist.flowlayout.FlowRow
import mapper.toThumbnails
import mapper.toVariantItems
import productstate.ProductCallbacks
import productstate.ProductItemState
import ui.thumbnails.PagerThumbnails
import variant.VariantCard

val zeroKey = 0

/**
 * Product row: thumbnails with badges, title and variants on top,
 * the cart row below and the favourite button in the top end corner.
 */
@Composable
fun productItem(
    productItemState: ProductItemState,
    actions: ProductCallbacks,
    modifier: Modifier = Modifier
) {
    val product = productItemState.product
    val productBaseInfo = rememberProductBase(product)
    // Keyed on the variants list and the current variant id, so the variant items are rebuilt only
    // when either of them changes and are reused on other recompositions.
    val productVariants by remember(product.variants, product.currentVariantId) {
        derivedStateOf {
            product.toVariantItems()
        }
    }
    val info = productBaseInfo.value
    // Keyed on the image list, so the thumbnail items are recomputed only when the images change.
    val itemsState by remember(info.images) {
        derivedStateOf {
            info.toThumbnails()
        }
    }
    // Built once per product id. Its lambdas read productBaseInfo.value.id when they run, not when
    // they are created, so each counter, remove or cart event reports the current id.
    val smartState = remember(productBaseInfo.value.id) {
        ProductCartActions(
            productsInCartCounterActions = FilterActionHandler(
                { actions.onIncrease(productBaseInfo.value.id, it) },
                { actions.onDecrease(productBaseInfo.value.id, it) },
                { actions.onRemove(productBaseInfo.value.id, it) }
            ),
            onCartClick = { actions.onCartClick(productBaseInfo.value.id, it) }
        )
    }
    // This shadows the parameter. The click handler comes before the caller's modifier in the
    // chain, and the ConstraintLayout below gets the combined chain.
    val modifier = Modifier.clickable(true) { actions.onFirstAction(productBaseInfo.value.id) }.then(modifier)

    ConstraintLayout(modifier = modifier) {
        // Content is inset from every edge by the same padding
        val startGuideline = createGuidelineFromStart(spacing.contentPadding)
        val endGuideline = createGuidelineFromEnd(spacing.contentPadding)
        val topGuideline = createGuidelineFromTop(spacing.contentPadding)
        val bottomGuideline = createGuidelineFromBottom(spacing.contentPadding)
        val cartRowRef = createRef()
        val headerRef = createRef()
        val favoriteRef = createRef()
        // Read here because the cart row's top link uses it as a margin inside its constrainAs
        // block.
        val headerSpacing = spacing.spaceSmall

        Row(
            modifier = Modifier.constrainAs(headerRef) {
                start.linkTo(startGuideline)
                top.linkTo(topGuideline)
                end.linkTo(endGuideline)
                // The header is stretched to exactly the width between the two guidelines, so the
                // weighted column inside it has a fixed width to share.
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            }
        ) {
            Box(
                modifier = Modifier.width(spacing.thumbnailWidth),
                contentAlignment = Alignment.TopCenter
            ) {
                // The pager is skipped when there are no thumbnails, but badges can still be drawn
                // in the empty box.
                if (itemsState.items.isNotEmpty()) {
                    PagerThumbnails(
                        thumbnails = itemsState.items,
                        isEnabled = productBaseInfo.value.isAvailable(),
                        size = spacing.thumbnailSize
                    )
                }
                // A null or empty badge list shows nothing. The orEmpty call only narrows the
                // nullable type for showBadges.
                if (!productBaseInfo.value.badges.isNullOrEmpty()) {
                    showBadges(
                        badges = productBaseInfo.value.badges.orEmpty(),
                        isEnabled = productBaseInfo.value.isAvailable(),
                        modifier = Modifier.align(Alignment.TopStart)
                    )
                }
            }
            Spacer(modifier = Modifier.width(spacing.spaceSmall))
            // The weight gives the title and variants all the width left after the thumbnail box
            // and the spacer.
            Column(modifier = Modifier.weight(1f)) {
                ProductTitle(productBaseInfo.value, !productBaseInfo.value.isAvailable())
                Spacer(modifier = Modifier.height(spacing.spaceSmall))
                FlowRow(
                    mainAxisSpacing = spacing.variantSpacing,
                    crossAxisSpacing = spacing.variantSpacing
                ) {
                    // Every variant card gets the same onVariantSelected callback.
                    productVariants.items.forEach { VariantCard(it, actions.onVariantSelected) }
                }
            }
        }

        Column(
            modifier = Modifier.constrainAs(cartRowRef) {
                start.linkTo(startGuideline)
                end.linkTo(endGuideline)
                // The row sits headerSpacing below the header and is also linked to the bottom
                // guideline. With a wrap-content height, any extra vertical space is split by the
                // default bias.
                top.linkTo(headerRef.bottom, margin = headerSpacing)
                bottom.linkTo(bottomGuideline)
                height = Dimension.wrapContent
            }
        ) {
            ProductCartRow(
                payload = productBaseInfo.value,
                actions = smartState,
                modifier = Modifier.heightIn(max = spacing.cartRowMaxHeight),
                isShowRatingStars = productItemState.isRatingVisible && productBaseInfo.value.isAvailable()
            )
            // The out-of-stock notice and its spacer appear under the cart row only when the
            // product is unavailable.
            if (!productBaseInfo.value.isAvailable()) {
                Spacer(modifier = Modifier.height(spacing.spaceSmall))
                outOfStock()
            }
        }

        outlinedButton(
            onClick = { actions.onQuantityAction(productBaseInfo.value.id, productBaseInfo.value.isFavorite) },
            modifier = Modifier.constrainAs(favoriteRef) {
                // The button is linked to the parent rather than the guidelines, so it ignores the
                // content padding and overlaps the header's top end corner.
                top.linkTo(parent.top)
                end.linkTo(parent.end)
            }
        ) {
            LikeDislikeIcon(
                productBaseInfo.value.isFavorite,
                Modifier.size(LocalDimensions.current.iconSize)
            )
        }
    }
}
