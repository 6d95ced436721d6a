/*
 * Renders a sheet-like panel with a pinned header area above a content area, and raises the header
 * with an animated shadow once the content has scrolled. The content's scroll offset feeds a
 * derived boolean, which picks the elevation that the header's Surface animates toward. The outer
 * column clips to the bottom-sheet shape, paints the background and forwards nested scroll through
 * the given connection.
 */
package app.surface

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.theme.CompositionLocals

/**
 * Passing null for scrollState leaves the content unscrolled and the header flat, because the
 * offset then counts as 0.
 */
@Composable
fun ElevatedSurface(
    modifier: Modifier = Modifier,
    scrollState: ScrollState? = rememberScrollState(),
    nestedScrollConnection: NestedScrollConnection = rememberNestedScrollInteropConnection(),
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    contentPadding: PaddingValues = PaddingValues(
        start = CompositionLocals.LocalDimensions.current.sizeDp16,
        end = CompositionLocals.LocalDimensions.current.sizeDp16,
        bottom = CompositionLocals.LocalDimensions.current.sizeDp16
    ),
    header: @Composable ColumnScope.() -> Unit = {},
    content: @Composable ColumnScope.() -> Unit
) {
    val dimensions = CompositionLocals.LocalDimensions.current
    // Scroll offset in pixels beyond which the header gets its elevation
    val threshold = with(dimensions.density) { 25.dp.toPx() }
    // derivedStateOf recomposes readers only when the comparison flips, not on every scrolled
    // pixel. For example, at density 2 the threshold is 50px, so offsets 0 to 50 give false and 51
    // gives true. Keying on both inputs rebuilds it for a new state or density.
    val scrolled = remember(scrollState, threshold) { derivedStateOf { (scrollState?.value ?: 0) > threshold } }
    // Animates between 0.dp and sizeDp4 instead of jumping when the threshold is crossed.
    val elevation by animateDpAsState(
        if (scrolled.value) dimensions.sizeDp4 else 0.dp,
        label = "elevation animation"
    )
    val colors = CompositionLocals.LocalColorScheme.current
    val shapes = CompositionLocals.LocalShapes.current

    Column(
        Modifier
            .clip(shapes.bottomSheet)
            .background(colors.background, RectangleShape)
            .fillMaxWidth()
            .nestedScroll(nestedScrollConnection)
            .semantics { isTraversalGroup = true }
    ) {
        // The header sits outside the content's scroll, so it stays at the top while the content
        // moves under it.
        Surface(elevation = elevation) {
            // This column scrolls with its own remembered state, separate from scrollState, so
            // scrolling a tall header never changes the elevation.
            Column(
                Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxWidth()
                    .padding(horizontal = dimensions.sizeDp16)
            ) {
                // Drag handle
                Spacer(
                    Modifier
                        .padding(top = dimensions.sizeDp8)
                        .align(Alignment.CenterHorizontally)
                        .background(colors.bottomSheetLine, shapes.roundedCorner6dp)
                        .size(dimensions.sizeDp36, dimensions.sizeDp6)
                )
                header()
            }
        }
        // The caller's modifier lands on this content column, not on the outer panel. Vertical
        // scrolling is added only when a scroll state is given.
        Column(
            modifier = (if (scrollState != null) modifier.verticalScroll(scrollState) else modifier)
                .fillMaxWidth()
                .padding(contentPadding),
            horizontalAlignment = horizontalAlignment
        ) {
            content()
        }
    }
}
