/*
 * Shows a "current/total" label and previous/next text buttons for a pager. Both buttons scroll
 * the caller's PagerState by one page inside a remembered coroutine scope. Each button's enabled
 * flag is derived from the current page, and that flag also picks its colour: accent when enabled,
 * secondary when not.
 */
package app.ui.lambda

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import app.R
import app.theme.LocalColors
import app.theme.LocalDimensions
import app.theme.LocalTypography
import app.theme.compact
import app.theme.emphasized
import app.theme.themed
import app.ui.components.ComponentSemantics
import app.ui.effects.clickable
import app.ui.pager.PagerSemantics
import kotlinx.coroutines.launch

@Composable
internal fun TooltipButtons(
    pageCount: Int,
    pagerState: PagerState,
) {
    val coroutineScope = rememberCoroutineScope()

    val previousEnabled by remember {
        // Derived state, so readers recompose only when the boolean flips; it is false on the
        // first page.
        derivedStateOf { pagerState.currentPage > 0 }
    }

    // Keyed on pageCount so the derived state captures the new count. For example, with page 2 of
    // count 3, 2 + 1 < 3 is false.
    val nextEnabled by remember(pageCount) {
        derivedStateOf { pagerState.currentPage + 1 < pageCount }
    }

    Row(
        modifier = Modifier.padding(
            top = LocalDimensions.current.topPadding,
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // currentPage is zero-based, so the first of three pages shows "1/3".
        Text(
            text = "${pagerState.currentPage + 1}/${pageCount}",
            style = LocalTypography.current.body.emphasized().compact().themed(),
        )

        Spacer(modifier = Modifier.weight(1f))

        Text(
            text = stringResource(R.string.tooltip_action_before),
            modifier = Modifier.clickable(
                previousEnabled,
                onClick = {
                    coroutineScope.launch {
                        // scrollToPage is a suspend call, so it runs in a launched coroutine; the
                        // target index is read when the coroutine runs and jumps without
                        // animation.
                        pagerState.scrollToPage(pagerState.currentPage - 1)
                    }
                },
            ).semantics(properties = remember { ComponentSemantics(1) }),
            color = if (previousEnabled) LocalColors.current.text.accent else LocalColors.current.text.secondary,
            style = LocalTypography.current.body.compact().emphasized(),
        )

        Spacer(
            modifier = Modifier.width(LocalDimensions.current.buttonSpacing)
        )

        Text(
            text = stringResource(R.string.tooltip_action_after),
            modifier = Modifier.clickable(
                nextEnabled,
                onClick = {
                    coroutineScope.launch {
                        pagerState.scrollToPage(pagerState.currentPage + 1)
                    }
                },
            ).semantics(properties = remember { PagerSemantics(1) }),
            color = if (nextEnabled) LocalColors.current.text.accent else LocalColors.current.text.secondary,
            style = LocalTypography.current.body.compact().emphasized(),
        )
    }
}
