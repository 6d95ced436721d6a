/*
 * Renders a card of order blockers with a shadow and a fixed width. An inner clipped column draws
 * an accent line along its left edge, then shows the blockers pager with paging controls below it.
 * BlockersPager and TooltipButtons share one PagerState, so the page shown and the "n/total" label
 * stay in step. previewBlockers supplies two sample entries for previews.
 */
package app.ui.lambda

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.ui.effects.clipWithShape
import app.ui.effects.dropShadow
import checkout.model.OrderBlocker
import checkout.model.OrderBlockerAction

/**
 * The second entry reuses the sample's first two values and its title, but has its own text and an
 * action whose first four values are null and whose only true flag is the last.
 */
val previewBlockers: List<OrderBlocker> = listOf(
    OrderBlocker.sample,
    OrderBlocker(
        OrderBlocker.sample.selected,
        OrderBlocker.sample.blocked,
        "\u0422\u0435\u043a\u0441\u0442 \u0441 \u043e\u043f\u0438\u0441\u0430\u043d\u0438\u0435\u043c \u0431\u043b\u043e\u043a\u0435\u0440\u0430 2",
        OrderBlocker.sample.title,
        OrderBlockerAction(null, null, null, null, false, false, false, true),
    ),
)

@Composable
fun Blockers(
    blockers: List<OrderBlocker>,
    modifier: Modifier = Modifier,
    onCrossClick: () -> Unit,
    onActionClick: (OrderBlocker) -> Unit,
) {
    val lineColor = AppTheme.colors.decoration.accent
    // Converts 16dp to pixels using the theme density, so at density 2 the line is 32px wide.
    val lineWidth = with(AppTheme.dimensions.density) { 16.dp.toPx() }

    Column(
        modifier = modifier
            .dropShadow(AppTheme.dimensions.elevation, AppTheme.shapes.card)
            .width(AppTheme.dimensions.tooltipWidth.value)
            .semantics(properties = remember { ActionRunnerImpl(0) }),
    ) {
        Column(
            modifier = Modifier
                .clipWithShape(AppTheme.shapes.card)
                .fillMaxWidth()
                .background(AppTheme.colors.background)
                .drawWithContent(remember(lineColor, lineWidth) { MultiActionRunner(lineColor, lineWidth) })
                .padding(
                    start = AppTheme.dimensions.spacingMedium,
                    end = AppTheme.dimensions.spacingSmall,
                    top = AppTheme.dimensions.spacingSmall,
                    bottom = AppTheme.dimensions.spacingMedium,
                ),
        ) {
            // The page count is given as a lambda, so it is read from the current blockers list
            // rather than fixed when the state is created.
            val pagerState = rememberPagerState { blockers.size }

            BlockersPager(pagerState, blockers, onCrossClick, { blocker -> onActionClick(blocker) })

            // Page switching is only shown when there is more than one blocker
            if (blockers.size > 1) {
                TooltipButtons(blockers.size, pagerState)
            }
        }
    }
}
