/*
 * Pairs a pager state with an observable boolean state that starts false.
 */
package autoscroll

import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.pager.PagerState

class AutoScrollingPagerState(
    val pagerState: PagerState
) {
    val draggedState = mutableStateOf(false)
}
