/*
 * Pages the pager automatically: a snapshot flow combines the drag and enabled states, and each
 * change starts a fresh loop that, while the value is true, waits AutoScrollDelay and then moves
 * one page forward, wrapping to the first. collectLatest cancels the running loop on each new
 * value, so a drag or disable stops it.
 */
package autoscroll

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

class AutoScrollCollector(
    private val state: AutoScrollingPagerState,
    private val isDragged: State<Boolean>,
    private val isEnabled: State<Boolean>,
    private val pagerState: PagerState
) {
    suspend fun collect() =
        snapshotFlow { !isDragged.value && isEnabled.value }.distinctUntilChanged().collectLatest { AutoScrollLoop(pagerState).run(it) }

    // While enabled, waits and then moves to the next page, wrapping around at the end.
    private class AutoScrollLoop(private val pagerState: PagerState) {
        /**
         * Set once per run and never cleared here, so the loop only ends when collectLatest
         * cancels it.
         */
        private var shouldScroll = false

        suspend fun run(enabled: Boolean) {
            shouldScroll = enabled

            while (shouldScroll) {
                delay(AutoScrollDelay)
                // With 5 pages on page 4, (4 + 1) % 5 gives 0, so paging wraps to the first page.
                pagerState.scrollToPage((pagerState.currentPage + 1) % pagerState.pageCount)
            }
        }
    }
}
