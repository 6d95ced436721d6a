/*
 * Draws a full-width, fixed-height banner from theme dimensions, colors and shapes, hands its
 * image string to ModelText, and passes onClick to clickableArea.
 */
package petshop.ui.common

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import app.compose.lambda.ModelText
import app.theme.LocalColorScheme
import app.theme.LocalDimensions
import app.theme.LocalShapes
import modifiers.clickableArea

@Composable
fun ClickableImage(image: String, onClick: () -> Unit) {
    val dimensions = LocalDimensions.current
    val colors = LocalColorScheme.current
    val shapes = LocalShapes.current

    // Modifier order matters: the border is drawn before the clip, and the clip comes before
    // clickableArea, so anything drawn after it stays inside the same rounded corners; the test
    // tag lets UI tests find the banner.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensions.sizeDp187)
            .semantics { testTag = "main_banner" }
            .border(dimensions.sizeDp1, colors.linesAndBackground.line, shapes.roundedCorner8dp)
            .clip(shapes.roundedCorner8dp)
            .clickableArea(onClick),
        contentAlignment = Alignment.Center,
    ) {
        // Crop scales the content to fill the whole box and trims whatever overflows.
        ModelText(
            image,
            modifier = Modifier.clip(shapes.roundedCorner8dp).fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
    }
}
