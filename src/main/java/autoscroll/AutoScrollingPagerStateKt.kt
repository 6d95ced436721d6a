/*
 * Supplies a remembered boolean that turns true once the pager is first dragged, plus the
 * auto-scroll delay and start index constants.
 */
package autoscroll

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlin.time.Duration.Companion.seconds

@Composable
fun collectIsDraggedOnceAsState(pagerState: PagerState): MutableState<Boolean> {
    val isDragged = remember { mutableStateOf(false) }

    // Restarts collection when the interaction source changes, but the remembered flag keeps its
    // value.
    LaunchedEffect(pagerState.interactionSource) {
        IsDraggedOnceCollector(pagerState, isDragged).collect()
    }

    return isDragged
}

val AutoScrollDelay = 3.seconds

const val InitialIndex = 0
