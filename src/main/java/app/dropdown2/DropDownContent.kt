/*
 * Draws a clipped, colored column whose header always shows and whose content shows only while
 * expanded. The header's angle animates between 90 and -90 with the same duration and easing as
 * the column's size change, so a header arrow can turn in step with opening and closing.
 */
package app.dropdown2

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.theme.CompositionLocals
import androidx.compose.animation.core.FastOutSlowInEasing

@Composable
fun DropDownContent(
    modifier: Modifier,
    expanded: Boolean,
    duration: Int = 300,
    easing: Easing = FastOutSlowInEasing,
    shape: Shape = CompositionLocals.LocalTextStyle.current.roundedCorner8dp,
    color: Color = CompositionLocals.LocalColorScheme.current.background,
    header: @Composable (ColumnScope.(angle: Float) -> Unit),
    content: @Composable (ColumnScope.() -> Unit)
) {
    // Angle handed to the header: -90 while expanded, 90 while collapsed
    val rotation by animateFloatAsState(
        targetValue = if (expanded) -90f else 90f,
        animationSpec = tween(
            durationMillis = duration,
            easing = easing,
        ),
        label = "DropDownContent rotation animation",
    )
    // Clipping comes before the size animation, so content stays inside the rounded shape while
    // the column grows or shrinks.
    Column(
        modifier = modifier
            .clip(shape)
            .background(color, shape)
            .animateContentSize(
                animationSpec = tween(
                    durationMillis = duration,
                    easing = easing,
                )
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header gets the animated value on each frame, not the target, so it passes through 0
        // midway.
        header(rotation)
        // Collapsing removes the content from composition, so state it keeps with remember is lost
        // and starts fresh on the next expand.
        if (expanded) {
            content()
        }
    }
}
