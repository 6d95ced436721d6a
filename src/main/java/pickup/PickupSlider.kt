/*
 * Shows the photos as a horizontal, padded row of image tiles and passes two user events to the
 * caller's action callback. Tapping a tile sends OpenImageViewer with that tile's index. Moving
 * the row away from its start sends OnPhotoScrolled. The row and a launched collector share one
 * list state, and the collector watches the scroll position through it.
 */
package pickup

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import app.pickup2.PickupScreenEvent
import app.theme.LocalDimensions
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

val mockImages = listOf(
    "mock_img_1",
    "mock_img_2",
    "mock_img_3",
    "mock_img_4",
    "mock_img_5",
)

@Composable
fun PickupSlider(
    photos: List<String>,
    action: (PickupScreenEvent) -> Unit
) {
    val listState = rememberLazyListState()

    val isScrolled = remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }

    // Reports once the slider has been scrolled away from its initial position
    LaunchedEffect(null) {
        // The filter drops false before distinctUntilChanged, so the first true passes and every
        // later true equals it. This means the event is sent at most once per effect run, and
        // scrolling back to the start does not re-arm it. For example, index 0 with offset 12
        // gives true and fires, then index 2 with offset 0 gives true again and is dropped.
        combine(
            snapshotFlow { listState.firstVisibleItemIndex },
            snapshotFlow { listState.firstVisibleItemScrollOffset }
        ) { index, offset -> index to offset }
            .map { (index, offset) -> index > 0 || offset > 0 }
            .filter { it }
            .distinctUntilChanged()
            .collectLatest { action(PickupScreenEvent.OnPhotoScrolled) }
    }

    val dimensions = LocalDimensions.current
    val itemSpacing = dimensions.sizeDp9
    val horizontalPadding = dimensions.sizeDp16
    val verticalPadding = dimensions.sizeDp20

    LazyRow(
        state = listState,
        horizontalArrangement = Arrangement.spacedBy(itemSpacing),
        contentPadding = PaddingValues(
            start = horizontalPadding,
            end = horizontalPadding,
            top = verticalPadding,
            bottom = verticalPadding
        )
    ) {
        // The index is the tile's position in photos, so the viewer learns which photo was tapped.
        itemsIndexed(photos) { index, photo ->
            ImageCell(
                image = photo,
                onClick = {
                    action(PickupScreenEvent.OpenImageViewer(index))
                }
            )
        }
    }
}
