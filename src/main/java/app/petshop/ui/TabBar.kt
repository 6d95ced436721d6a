/*
 * Draws the tab strip for a pager: one label per status in tabs, a rounded accent bar under the
 * current page, and a full-width line along the bottom. The selected tab is read from
 * pagerState.currentPage. Taps only send AutoOrderEvent.ItemToggle with the tab's index through
 * action, and nothing here changes the pager. The highlight therefore moves only when the caller
 * acts on that event and the pager's page changes.
 */
package app.petshop.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.autoorder5.AutoOrderEvent
import app.autoorder6.AutoOrderViewStatus
import modifiers.noRippleClickable
import app.petshop.R
import app.theme.LocalColorScheme
import app.theme.LocalDimensions
import app.theme.LocalTypography
import app.theme.withTitleMediumStyle

@Composable
fun showTabs(
    pagerState: PagerState,
    tabs: List<AutoOrderViewStatus>,
    action: (AutoOrderEvent) -> Unit
) {

    // The Box lets the divider span the full width underneath, while the TabRow is inset by 16 dp
    // on each side, so the line runs past the outer edges of the tabs.
    Box {
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            color = LocalColorScheme.current.linesAndBackground.line
        )
        // currentPage drives both selectedTabIndex and the tabPositions lookup in the indicator,
        // so the pager needs no more pages than there are tabs. With 2 tabs, currentPage can only
        // be 0 or 1 for the lookup to succeed.
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = LocalDimensions.current.sizeDp16),
            containerColor = Color.Transparent,
            contentColor = LocalColorScheme.current.text.primary,
            indicator = { tabPositions ->
                // Bar with rounded top corners under the selected tab
                Box(
                    modifier = Modifier
                        .tabIndicatorOffset(tabPositions[pagerState.currentPage])
                        .fillMaxWidth()
                        .height(LocalDimensions.current.sizeDp3)
                        .background(
                            color = LocalColorScheme.current.icons.accent,
                            shape = RoundedCornerShape(
                                topStart = LocalDimensions.current.sizeDp3,
                                topEnd = LocalDimensions.current.sizeDp3
                            )
                        )
                )
            },
            // The bottom line is drawn by the HorizontalDivider above
            divider = {},
        ) {
            // Each status becomes a 48 dp tall tab that noRippleClickable makes tappable without a
            // ripple. The index sent is the tab's position in tabs, the same numbering the
            // indicator reads from currentPage.
            tabs.forEachIndexed { index, title ->
                Box(
                    modifier = Modifier
                        .height(LocalDimensions.current.sizeDp48)
                        .noRippleClickable(true) {
                            action(AutoOrderEvent.ItemToggle(index = index))
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = when (title) {
                            // Only Active gets the scheduled-orders label; every other status is
                            // shown as past orders.
                            AutoOrderViewStatus.Active -> stringResource(R.string.your_scheduled_orders)
                            else -> stringResource(R.string.past_orders)
                        },
                        style = LocalTypography.current.body.withTitleMediumStyle()
                    )
                }
            }
        }
    }
}
