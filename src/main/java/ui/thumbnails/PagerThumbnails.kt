/*
 * Shows a list of image sources in a fixed-height horizontal pager, then a small spacer and, only
 * when there are two or more images, a page indicator that follows the same pager state. When
 * selected is false, every page is drawn through a color matrix with saturation zero, so it
 * appears in grayscale. The pager state and the matrix are both remembered across recompositions.
 * A SideEffect sets the matrix to grayscale.
 */
package ui.thumbnails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.unit.Dp
import app.compose.lambda.ModelText
import pagerindicator.PagerIndicator
import app.theme.LocalColorScheme
import app.theme.LocalDimensions

@Composable
fun showThumbnails(
    thumbnails: List<String>,
    modifier: Modifier = Modifier,
    selected: Boolean = true,
    spacing: Dp = LocalDimensions.current.sizeDp4Alt,
    height: Dp = LocalDimensions.current.sizeDp164
) {
    // The page count is read through a lambda, so the pager follows a change in list size. An
    // empty list gives zero pages.
    val pagerState = rememberPagerState(pageCount = { thumbnails.size })
    // A single matrix instance is kept for this call site and changed in place by the SideEffect
    // below, so it is not rebuilt on each recomposition.
    val colorMatrix = remember { ColorMatrix() }
    // Grayscale matrix applied to unselected thumbnails
    SideEffect { colorMatrix.setToSaturation(0f) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only the pager's height is fixed. Each page fills the available width and sits at the
        // top.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.height(height),
            verticalAlignment = Alignment.Top,
        ) { index ->
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopCenter,
            ) {
                // The filter is built from the shared matrix on each page, but it is used only
                // when selected is false. When selected is true, null is passed and the image
                // keeps its colors.
                val imageFilter = ColorFilter.colorMatrix(colorMatrix)
                // The index is always within the list's bounds, because the page count equals
                // thumbnails.size.
                ModelText(
                    source = thumbnails[index],
                    modifier = Modifier.fillMaxWidth(),
                    imageFilter = if (selected) null else imageFilter
                )
            }
        }
        // The spacer is always added, even when no indicator follows it.
        Spacer(modifier = Modifier.height(LocalDimensions.current.sizeDp4))
        // With zero or one image there is nothing to page between, so no indicator is shown. With
        // three images, count is 3.
        if (thumbnails.size > 1) {
            PagerIndicator(
                state = pagerState,
                count = thumbnails.size,
                selectedColor = LocalColorScheme.current.indicator.selected,
                notSelectedColor = LocalColorScheme.current.indicator.notSelected,
                spacing = spacing
            )
        }
    }
}

/** The product row's call form (app.cart.handlers.productItem): the pictures of a pager of that height, grey when not in stock. */
@Composable
fun PagerThumbnails(thumbnails: List<String>, isEnabled: Boolean, size: Dp) = showThumbnails(thumbnails, selected = isEnabled, height = size)
