/*
 * Draws the product image area as one Box with several layers. The bottom layer is a swipeable
 * image pager with a page indicator. Promotional badges sit in the top-left corner, and like and
 * favorite buttons sit in the top-right corner. Nothing is handled here: every tap is passed to
 * the action callback as a ProductEvent. The top-level values take their sample data from
 * ProductPreviews.sampleProduct.
 */
package app.compose.renderers

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.google.accompanist.pager.HorizontalPagerIndicator
import badges.BadgeRow
import app.cart.ui2.OutlinedButton
import app.productdetail.state.ProductEvent
import icons.LikeIcon
import app.petshop.bonuses.ReactionIcons
import app.compose.lambda.ModelText
import modifiers.clickable
import app.product5.PromotionalBadge
import sizes.LocalIconSizes
import theme.AppTheme

/**
 * Converts the image objects to URL strings, because showProductImages takes plain strings.
 */
private val previewImageUrls = ProductPreviews.sampleProduct.images.map { it.url }

/**
 * A null badge list becomes empty, so it can be passed straight to showProductImages, whose
 * isNotEmpty check then skips BadgeRow.
 */
val previewBadges: List<PromotionalBadge> = ProductPreviews.sampleProduct.badges ?: emptyList()

private val previewIsFavorite = ProductPreviews.sampleProduct.isFavorite

/**
 * This is null when the sample description is null, because of the safe call; otherwise it is the
 * character count.
 */
private val previewDescriptionLength = ProductPreviews.sampleProduct.description?.length

/**
 * The isLiked flag only chooses how LikeIcon looks. Tapping the button does not change it, so a
 * new value has to come from the caller after it handles ProductEvent.Like. Setting showFavorite
 * to false removes the second button completely.
 */
@Composable
public fun showProductImages(images: List<String>,
                             badges: List<PromotionalBadge>,
                             isLiked: Boolean,
                             showFavorite: Boolean,
                             action: (ProductEvent) -> Unit){
    Box(
        Modifier
            .fillMaxWidth()
            .padding(bottom = AppTheme.dimensions.bottomPadding),
    ) {
        // The page-count lambda reads images.size, so the pager follows changes to the list while
        // keeping its remembered current page. An empty list gives zero pages.
        val pagerState = rememberPagerState { images.size }

        Column(
            Modifier
                .padding(top = AppTheme.dimensions.topPadding)
                .padding(horizontal = AppTheme.dimensions.horizontalPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Page index maps one-to-one onto images. For example, tapping the third image sends
            // ProductEvent.Open(2).
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(AppTheme.dimensions.imageHeight),
                verticalAlignment = Alignment.CenterVertically,
            ) { index ->
                ModelText(
                    images[index],
                    Modifier
                        .fillMaxSize()
                        .clickable(true) { action(ProductEvent.Open(index)) },
                )
            }
            Spacer(Modifier.height(AppTheme.dimensions.mediumSpacing))
            // With one image the indicator would show a single dot, so it is drawn only from two
            // images up. Both the pager and the indicator get their page count from images.size.
            if (images.size > 1) {
                HorizontalPagerIndicator(
                    pagerState = pagerState,
                    pageCount = images.size,
                    activeColor = AppTheme.colors.pagerIndicator.active,
                    inactiveColor = AppTheme.colors.pagerIndicator.inactive,
                    indicatorWidth = AppTheme.dimensions.indicatorSize,
                )
            }
        }

        // The badges are aligned to the Box, so they overlay the pager rather than pushing it
        // down.
        if (badges.isNotEmpty()) {
            BadgeRow(
                badges,
                Modifier
                    .padding(top = AppTheme.dimensions.topPadding)
                    .padding(start = AppTheme.dimensions.horizontalPadding)
                    .align(Alignment.TopStart),
            )
        }

        // This button column also overlays the pager, aligned to the top-end corner of the Box.
        Column(
            Modifier
                .padding(top = AppTheme.dimensions.mediumSpacing)
                .align(Alignment.TopEnd),
        ) {
            // The Like button has large top and small bottom padding, and the Favorite button
            // below it mirrors this, so the two stacked buttons share their outer spacing.
            OutlinedButton(
                onClick = { action(ProductEvent.Like) },
                contentPadding = PaddingValues(
                    start = AppTheme.dimensions.horizontalPadding,
                    top = AppTheme.dimensions.largePadding,
                    end = AppTheme.dimensions.horizontalPadding,
                    bottom = AppTheme.dimensions.smallPadding,
                ),
            ) {
                LikeIcon(
                    isLiked,
                    Modifier.size(LocalIconSizes.current.buttonIcon),
                )
            }

            if (showFavorite) {
                OutlinedButton(
                    onClick = { action(ProductEvent.Favorite) },
                    contentPadding = PaddingValues(
                        start = AppTheme.dimensions.horizontalPadding,
                        top = AppTheme.dimensions.smallPadding,
                        end = AppTheme.dimensions.horizontalPadding,
                        bottom = AppTheme.dimensions.largePadding,
                    ),
                ) {
                    // The icon and its description come from ReactionIcons and do not depend on
                    // product or favorite state.
                    Icon(
                        imageVector = ReactionIcons
                            .imageVector(),
                        contentDescription = ReactionIcons
                            .contentDescription()
                    )
                }
            }
        }
    }
}
