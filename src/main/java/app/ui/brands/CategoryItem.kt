/*
 * Draws one category tile. The tile is a fixed-height card clipped to the theme card shape and
 * filled with the category's own color. An optional image is anchored bottom-end and the name is
 * anchored top-start, wrapping to at most two lines. A tap anywhere on the tile calls onClick with
 * a ripple.
 */
package app.ui.brands

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.core.graphics.toColorInt
import app.catalog.model.CategoryInfo
import app.compose.lambda.ModelText as BrushModelText
import app.theme.LocalDimensions
import app.theme.LocalShapes
import app.theme.LocalTypography
import app.theme.display
import app.theme.fontSize13
import modifiers.clickableArea as clickableWithRipple

@Composable
fun CategoryItem(
    modifier: Modifier,
    category: CategoryInfo,
    onClick: () -> Unit,
) {
    val dimensionResources = LocalDimensions.current
    val shapes = LocalShapes.current
    // color!! throws if the category has no color, and toColorInt throws on a string it cannot
    // parse, for example "#FF8800" parses but "orange1" does not. Clipping comes before background
    // and the click modifier, so the ripple stays inside the card shape.
    val itemModifier = modifier
        .height(dimensionResources.categoryItemHeight)
        .clip(shapes.cardShape)
        .background(
            color = Color(category.color!!.toColorInt()),
            shape = shapes.cardShape
        )
        .clickableWithRipple(onClick)
        .semantics { }

    Box(
        modifier = itemModifier
    ) {
        // No image is drawn when image is null. FillBounds stretches the image to
        // categoryImageSize in both directions, ignoring its aspect ratio.
        category.image?.let { image ->
            BrushModelText(
                model = image,
                modifier = Modifier
                    .size(dimensionResources.categoryImageSize)
                    .align(Alignment.BottomEnd),
                contentScale = ContentScale.FillBounds
            )
        }
        // The text is declared after the image, so in the Box it draws on top where the two
        // overlap; longer names are cut with an ellipsis at the end of the second line.
        Text(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(dimensionResources.spacingXs)
                .semantics { },
            text = category.name,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = LocalTypography.current.subtitle.fontSize13.display
        )
    }
}
