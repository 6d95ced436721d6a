/*
 * Renders order blockers as a horizontal pager beside a close icon. Each page shows one blocker's
 * description and, when its action data is available, a clickable action text. The caller owns
 * both the PagerState and the blocker list, and the pager reads each page straight from the list
 * by index. Clicks go back through onActionClick with that page's action data, or through
 * onCrossClick for the icon.
 */
package app.ui.lambda

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import app.theme.CompositionLocals.LocalColorScheme
import app.theme.CompositionLocals.LocalDimensions
import app.theme.CompositionLocals.LocalIndication
import app.theme.withFontSize13
import app.theme.withGrayColor
import app.theme.withJustifiedAlignment
import app.theme.withTitleLargeStyle
import app.ui.effects.clickable
import checkout.model.AutoChooseActionData
import checkout.model.OrderBlocker

/**
 * The opt-in is needed because HorizontalPager belongs to the experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun showBlockers(
    pagerState: PagerState,
    blockers: List<OrderBlocker>,
    onCrossClick: () -> Unit,
    onActionClick: (AutoChooseActionData) -> Unit
) {
    // The pager takes all width left over by the icon through weight, and both are centered
    // vertically.
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The page count comes from pagerState, so it must not exceed blockers.size, or
        // blockers[page] would be out of range.
        HorizontalPager(
            state = pagerState,
            modifier =
                Modifier.weight(1f).padding(end = LocalDimensions.current.sizeDp10),
        ) { page ->
            Column {
                Text(
                    text = blockers[page].description,
                    modifier = Modifier.fillMaxWidth().semantics(mergeDescendants = false) {},
                    style =
                        LocalIndication
                            .current.button.withFontSize13().withGrayColor().withJustifiedAlignment()
                )
                // The action text is shown only when the blocker offers an action
                if (blockers[page].actionData.isAvailable) {
                    // The spacer is added only together with the action text, so pages without an
                    // action end right after the description.
                    Spacer(modifier = Modifier.height(LocalDimensions.current.sizeDp8))
                    // Tapping passes this page's own actionData, so the callback always gets the
                    // blocker shown on that page.
                    Text(
                        text = blockers[page].actionText,
                        modifier = Modifier.fillMaxWidth().clickable(true) { onActionClick(blockers[page].actionData) }.semantics(mergeDescendants = false) { },
                        style =
                            LocalIndication
                                .current.body.withFontSize13().withJustifiedAlignment().withTitleLargeStyle()
                    )
                }
            }
        }
        // The cross icon sits outside the pager, so a tap calls onCrossClick whatever page is
        // shown. It has no content description.
        Icon(
            painter = painterResource(R.drawable.ic_cross_medium),
            contentDescription = null,
            modifier =
                Modifier
                    .size(LocalDimensions.current.sizeDp10)
                    .clickable(true) { onCrossClick() },
            tint = LocalColorScheme.current.icons.primary
        )
    }
}
