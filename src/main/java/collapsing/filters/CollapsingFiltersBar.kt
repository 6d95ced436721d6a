/*
 * Hosts filter content in a custom Layout that collapses as the shared FiltersState contentOffset
 * goes negative. FiltersMeasurePolicy shrinks the reported height and shifts the content up. The
 * clip keeps that shifted content from drawing above the bar's top. A shadow appears once any
 * collapse has happened. The nested scroll connection changes contentOffset, and this composable
 * only reads it.
 */
package collapsing.filters

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.theme.LocalColors as LocalAppColors

@Composable
internal fun CollapsingFilters(scrollBehavior: CollapsingFiltersScrollBehavior, modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit) {
    val density = LocalDensity.current
    val shape = remember { CollapsingFiltersShape() }
    // Keyed on the state so that a new FiltersState gets a policy that writes heightOffsetLimit
    // into that new state.
    val measurePolicy = remember(scrollBehavior.state) { FiltersMeasurePolicy(scrollBehavior.state) }
    // The block reads contentOffset inside the graphics layer, so a change in the shadow
    // invalidates only the layer rather than recomposing this function.
    val layerBlock: GraphicsLayerScope.() -> Unit = remember(scrollBehavior, density) {
        {
            // Draw a shadow while the filters are collapsed
            shadowElevation = if (scrollBehavior.state.contentOffset.floatValue < 0f) with(density) { 4.dp.toPx() } else 0f
        }
    }
    Layout(
        modifier = modifier
            .clip(GenericShape(shape))
            .graphicsLayer(layerBlock)
            .background(LocalAppColors.current.background, RectangleShape),
        content = {
            Box(
                modifier = Modifier
                    .layoutId("contentId"),
                content = content,
                contentAlignment = Alignment.TopStart
            )
        },
        measurePolicy = measurePolicy
    )
}
