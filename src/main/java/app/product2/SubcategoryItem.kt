/*
 * Renders one subcategory tile. The tile is a fixed-height card tinted with the subcategory's
 * color and shows an optional image in the bottom-end corner. The name appears at the top-start in
 * up to two lines. The text color is picked by comparing the tint's luminance with a theme
 * threshold. The click callback comes from the caller, and the tile and its text carry test tags.
 */
package app.product2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import catalog.item.CatalogItem
import app.theme.LocalDimensions
import app.theme.LocalShapes
import app.theme.LocalTypography
import app.theme.center
import app.theme.withDarkColor
import app.theme.withLightColor
import app.compose.lambda.ModelText as UrlImage
import modifiers.clickableArea
import app.util.parseColor

object SubcategoryItem {
    @Composable
    fun renderSubcategory(subcategory: CatalogItem.Subcategory, onClick: () -> Unit) {
        val color = subcategory.color
        // The color string is parsed only when it changes, not on every recomposition.
        val tint = remember(color) {
            Color(parseColor(color))
        }
        val dimens = LocalDimensions.current
        val shapes = LocalShapes.current
        // The clip comes before background and clickableArea, so the tint and the click modifier
        // follow the card shape.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimens.subcategoryHeight)
                .clip(shapes.cardShape)
                .background(tint, shapes.cardShape)
                .clickableArea(onClick)
                .semantics(properties = remember { ItemSemanticsTag(0) }),
        ) {
            // Without an image, the tile shows only its tint and name. The image is drawn before
            // the text, so the name sits on top of it.
            subcategory.image?.let {
                UrlImage(
                    it,
                    Modifier
                        .size(dimens.subcategoryImageSize)
                        .align(Alignment.BottomEnd),
                    ContentScale.FillBounds,
                )
            }
            // Luminance ranges from 0 to 1. A black tint has luminance 0, which is below any
            // positive threshold, so it gets light text; a white tint has luminance 1 and, with a
            // threshold below 1, gets dark text.
            val baseStyle = LocalTypography.current.body12Regular.center()
            // Text color depends on how dark the tile background is.
            val textStyle = if (tint.luminance() < dimens.luminanceThreshold) {
                baseStyle.withLightColor()
            } else {
                baseStyle.withDarkColor()
            }
            // Names longer than two lines end in an ellipsis instead of growing the tile, whose
            // height is fixed.
            Text(
                text = subcategory.name,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(dimens.subcategoryTextPadding)
                    .semantics(properties = remember { SubcategoryTextSemantics(0) }),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = textStyle,
            )
        }
    }
}
