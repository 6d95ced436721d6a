/*
 * Builds a top app bar from up to five optional slots that are placed by a custom Layout with
 * CollapsingTopAppBarMeasurePolicy. When a CollapsingToolbarScrollBehavior is given, its
 * collapseFraction drives the measure policy and the bottom corner radius. The same fraction
 * reaches collapsingContent through smallTopBarSpec. The navigation icon receives
 * topAppBarState(scrollBehavior).value through largeTopBarSpec. Without a scroll behavior the
 * fraction stays at 1f and no shadow is drawn. The shadow outline, the background and the clip all
 * use one bottom-rounded shape derived from that fraction.
 */
package app.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import modifiers.noRippleClickable
import state.topAppBarState
import app.theme.LocalColors
import app.theme.LocalDimensions

// Доля раскрытия app bar, передаётся в collapsingContent
val smallTopBarSpec = compositionLocalOf { 1f }

// Значение состояния app bar, передаётся в navigationIcon
val largeTopBarSpec = compositionLocalOf { 0f }

/**
 * App bar с возможностью "сворачивать" контент вместе со скроллом
 *
 * @param navigationIcon UI для Navigation Icon
 * @param actions UI для Action елементов
 * @param centralContent UI центрального контента
 * @param additionalContent дополнительный контент
 * @param collapsingContent контент который будет "сворачиваться" вместе со скроллом
 * @param onClick обработчик клика на Navigation Icon (и на центральный UI, если задан navigationIcon)
 * @param cornerRadius радиус нижних углов app bar
 * @param containerColor цвет бэкграунда для app bar
 */
@Composable
fun CollapsingTopAppBar(
    modifier: Modifier = Modifier,
    navigationIcon: (@Composable () -> Unit)? = null,
    actions: (@Composable RowScope.() -> Unit)? = null,
    centralContent: (@Composable BoxScope.() -> Unit)? = null,
    additionalContent: (@Composable BoxScope.() -> Unit)? = null,
    collapsingContent: (@Composable BoxScope.() -> Unit)? = null,
    onClick: () -> Unit = {},
    scrollBehavior: CollapsingToolbarScrollBehavior? = null,
    cornerRadius: Dp = LocalDimensions.current.topBarCornerRadius,
    containerColor: Color = LocalColors.current.topAppBar.collapsingColor,
    elevation: Dp = 0.dp
) {
    // With a scroll behavior the expanded height is collapsingTopBarHeight, otherwise
    // topBarHeight. The chosen value is both the bar's minimum height and an input to the measure
    // policy.
    val expandedHeight = if (scrollBehavior != null) {
        LocalDimensions.current.collapsingTopBarHeight
    } else {
        LocalDimensions.current.topBarHeight
    }
    val contentPadding = LocalDimensions.current.topBarPadding
    val contentCornerRadius = LocalDimensions.current.topBarCornerRadius
    // Without a scroll behavior the fraction is fixed at 1f. The corners then get the full radius,
    // and collapsing content sees 1f, the same value as the local's default.
    val fraction = if (scrollBehavior != null) scrollBehavior.state.collapseFraction else 1f
    val density = LocalDensity.current

    // The radius is interpolated linearly in dp units. With cornerRadius 16 dp and fraction 0.5
    // the bottom corners are 8 dp; at fraction 0 they are square.
    val bottomRadius = lerp(0f, cornerRadius.value, fraction).dp

    // The policy is rebuilt whenever any key changes. Because fraction is a key, every change in
    // collapseFraction yields a new policy that holds the current value. A new collapsingContent
    // lambda instance also forces a rebuild.
    val measurePolicy = remember(
        contentPadding,
        contentCornerRadius,
        expandedHeight,
        fraction,
        scrollBehavior,
        collapsingContent
    ) {
        CollapsingTopAppBarMeasurePolicy(
            contentPadding,
            contentCornerRadius,
            expandedHeight,
            fraction,
            scrollBehavior,
            collapsingContent
        )
    }

    Layout(
        content = {
            if (collapsingContent != null) {
                // Only non-null slots are emitted. Each one is wrapped in a Box or Row tagged with
                // a layoutId, which is how a custom Layout tells its children apart.
                Box(
                    modifier = Modifier
                        .layoutId("collapsingContent")
                        .wrapContentSize()
                        .semantics { traversalIndex = 1f },
                    contentAlignment = Alignment.Center
                ) {
                    // Nested composables read the live fraction from smallTopBarSpec without it
                    // being passed as a parameter.
                    CompositionLocalProvider(smallTopBarSpec provides fraction) {
                        collapsingContent()
                    }
                }
            }
            if (navigationIcon != null) {
                // Traversal indices order screen-reader focus among these siblings: the navigation
                // icon (-1) comes first, then central content (0), then collapsing content (1).
                Box(
                    modifier = Modifier
                        .layoutId("navigationIcon")
                        .noRippleClickable(true, onClick)
                        .wrapContentSize()
                        .semantics { traversalIndex = -1f },
                    contentAlignment = Alignment.Center
                ) {
                    // The value is provided only around the icon; anything reading largeTopBarSpec
                    // outside this provider gets 0f.
                    CompositionLocalProvider(largeTopBarSpec provides topAppBarState(scrollBehavior).value) {
                        navigationIcon()
                    }
                }
            }
            if (actions != null) {
                Row(
                    modifier = Modifier
                        .layoutId("actions")
                        .wrapContentSize(Alignment.Center)
                ) {
                    actions()
                }
            }
            if (centralContent != null) {
                val centralModifier = Modifier.layoutId("centralContent")
                // Central content shares onClick and is clickable only when a navigation icon
                // exists. Without a navigation icon, onClick is not attached to anything in the
                // bar.
                Box(
                    modifier = (if (navigationIcon != null) centralModifier.noRippleClickable(true, onClick) else centralModifier)
                        .wrapContentSize()
                        .semantics { traversalIndex = 0f },
                    contentAlignment = Alignment.Center
                ) {
                    centralContent()
                }
            }
            if (additionalContent != null) {
                // Additional content spans the full width and keeps additionalContentPadding below
                // it.
                Box(
                    modifier = Modifier
                        .layoutId("additionalContent")
                        .fillMaxWidth()
                        .padding(bottom = LocalDimensions.current.additionalContentPadding)
                ) {
                    additionalContent()
                }
            }
        },
        modifier = modifier
            .heightIn(min = expandedHeight)
            .graphicsLayer {
                // Shadow and outline shape are set only when a scroll behavior exists. This layer
                // comes before the background, so the shadow follows the rounded outline. The
                // density captured during composition converts elevation from dp to pixels.
                if (scrollBehavior != null) {
                    shadowElevation = with(density) { elevation.toPx() }
                    shape = RoundedCornerShape(
                        bottomEnd = lerp(0f, cornerRadius.value, fraction).dp,
                        bottomStart = lerp(0f, cornerRadius.value, fraction).dp
                    )
                }
            }
            .background(containerColor, RoundedCornerShape(bottomEnd = bottomRadius, bottomStart = bottomRadius))
            .graphicsLayer {
                // The radius is recomputed with the same formula as bottomRadius, so the clip
                // matches the background and shadow shapes. Clipping keeps children from drawing
                // past the rounded bottom corners.
                val radius = lerp(0f, cornerRadius.value, fraction).dp
                shape = RoundedCornerShape(bottomEnd = radius, bottomStart = radius)
                clip = true
            },
        measurePolicy = measurePolicy
    )
}
