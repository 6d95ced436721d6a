/*
 * Lays out content in a Column and lets CollapsingMeasurePolicy size and shift it from the scroll
 * behavior's offset state. The result is clipped along its top edge, given a graphics layer built
 * from the scroll behavior and density, and painted with the theme background.
 */
package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalDensity
import app.theme.LocalColorScheme
import app.ui.click.GraphicsLayerFunction

@Composable
fun collapsingItem(
    scrollBehavior: ScrollBehavior,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    val state = scrollBehavior.state
    // Keyed on state, so one policy survives recomposition and is rebuilt only when a different
    // state object arrives.
    val measurePolicy = remember(state) { CollapsingMeasurePolicy(state) }

    val density = LocalDensity.current

    // Clips only the top edge; the content may extend downwards without limit.
    val shape = GenericShape { size, _ ->
        lineTo(size.width, 0f)
        lineTo(size.width, Float.MAX_VALUE)
        lineTo(0f, Float.MAX_VALUE)
    }

    // The Column's layoutId must stay "contentId": the measure policy looks up its child by that
    // id, and first throws if nothing matches.
    Layout(
        content = { Column(
            modifier = Modifier.layoutId("contentId"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = content
        ) },
        modifier = modifier
            .clip(shape)
            .graphicsLayer(remember(scrollBehavior, density) { GraphicsLayerFunction(scrollBehavior, 1, density) })
            .background(
                color = LocalColorScheme.current.background,
                shape = RectangleShape
            )
            ,
        measurePolicy = measurePolicy,
    )
}
