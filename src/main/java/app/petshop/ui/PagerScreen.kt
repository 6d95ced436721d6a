/*
 * Lays out auto-order cards either as a tabbed horizontal pager or as one plain list, driven by a
 * Content view state. pagerScreen checks isPagerVisible to choose the mode. In pager mode, each
 * page index is mapped through state.pages to a status, and that status picks which list
 * pagerItems renders. pagerItems turns a list of AutoOrdersState into a padded, evenly spaced
 * LazyColumn of ActionCard rows. It passes the same action callback down, so card events reach the
 * caller.
 */
package app.petshop.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.autoorder6.AutoOrdersState
import app.autoorder6.AutoOrderViewStatus
import app.autoorder5.AutoOrderEvent as AutoOrderViewAction
import app.autoorder5.AutoOrderViewState.Content
// left out: import sampledata.sampleItems
import app.theme.LocalColorScheme
import app.theme.LocalDimensions

// Sample pager state with both tabs.
// left out (sampledata.sampleItems declared nowhere): private val sampleState = Content(
// left out:     true,
// left out:     Tab.entries,
// left out:     listOf(
// left out:         AutoOrdersState(-1, -1, sampleItems),
// left out:         AutoOrdersState(0, 0, sampleItems),
// left out:     ),
// left out:     emptyList(),
// left out: )

object PagerScreen {

    /**
     * Every card gets the same action callback unchanged. The list fills the space it is given and
     * scrolls on its own.
     */
    @Composable
    fun pagerItems(
        contents: List<AutoOrdersState>,
        action: (AutoOrderViewAction) -> Unit
    ) {
        val dimens = LocalDimensions.current
        val contentPadding = PaddingValues(
            horizontal = dimens.sizeDp16,
            vertical = dimens.sizeDp20,
        )
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = contentPadding,
            verticalArrangement = Arrangement.spacedBy(dimens.sizeDp16),
        ) {
            // Cards are keyed by id, so Compose keeps each card's state when the list changes
            // order. Two entries with the same id would make LazyColumn throw.
            items(contents, key = { it.id }) { content ->
                ActionCard(
                    content,
                    action,
                )
            }
        }
    }

    @Composable
    fun pagerScreen(
        pagerState: PagerState,
        state: Content,
        action: (AutoOrderViewAction) -> Unit,
    ) {
        val modifier = Modifier
            .fillMaxSize()
            .background(LocalColorScheme.current.background)
        Column(
            modifier = modifier,
        ) {
            val items = state.pages
            if (state.isPagerVisible) {
                showTabs(
                    pagerState,
                    items,
                    action,
                )
                // The page count comes from pagerState, not from items. Page n is read as
                // items[n], so pagerState must not report more pages than state.pages holds.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxWidth(),
                ) { item ->
                    when (items[item]) {
                        AutoOrderViewStatus.Active ->
                            pagerItems(
                                contents = state.active,
                                action = action,
                            )
                        AutoOrderViewStatus.NotActive ->
                            pagerItems(
                                contents = state.notActive,
                                action = action,
                            )
                    }
                }
            } else {
                // Without tabs only one list is shown: notActive when active is empty, otherwise
                // active. With 2 active and 5 inactive entries, only the 2 active cards appear.
                val content = if (state.active.isEmpty()) {
                    state.notActive
                } else {
                    state.active
                }
                pagerItems(
                    contents = content,
                    action = action,
                )
            }
        }
    }
}
