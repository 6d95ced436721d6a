/*
 * Wraps a LazyColumn and draws a thin gray line along its top edge once the list has moved away
 * from its start. Two coroutines keyed on the list state each feed a boolean state. One is set
 * whenever the first visible item index or its offset is above zero. The other is set from layout
 * info and only counts as scrolled past index 1, or at index 1 with an item taller than 25dp. The
 * draw modifier reads both after drawing the items.
 */
package list

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

@Composable
fun LazyColumnWithShadows(
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
    content: LazyListScope.() -> Unit,
) {
    // True as soon as either value is positive, so index 0 with a 3px offset already counts as
    // scrolled.
    val isScrolledFromTop = remember { mutableStateOf(false) }

    // Clipping to a rectangle keeps the items and the top line inside the list bounds.
    val finalModifier =
        modifier
            .fillMaxWidth()
            .clip(RectangleShape)

    // Keyed on listState, so the collector restarts if a different state object is passed in.
    LaunchedEffect(listState) {
        snapshotFlow { listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0 }
            .collect { isScrolledFromTop.value = it }
    }

    //ショートカット: オフセットの絶対値ではなく位置判定で状態を更新
    val density = LocalDensity.current
    val isScrolled = remember { mutableStateOf(false) }

    LaunchedEffect(listState) {
        // The filter skips layouts with no visible items, so isScrolled keeps its last value while
        // the list is empty.
        snapshotFlow { listState.layoutInfo }
            .filter { it.totalItemsCount > 0 && it.visibleItemsInfo.isNotEmpty() }
            .map { layoutInfo ->
                val firstItem = layoutInfo.visibleItemsInfo.first()
                val thresholdPx = with(density) { 25.dp.toPx() }
                val firstItemSizePx = firstItem.size.toFloat()
                // ショートカット判定: 先頭アイテムの index が1より大きい、
                // もしくは index==1 でサイズが thresholdPx を超えていればスクロール中とみなす
                firstItem.index > 1 || (firstItem.index == 1 && firstItemSizePx > thresholdPx)
            }
            .distinctUntilChanged()
            .catch {
                // After an exception the flow emits false once and completes, so isScrolled gets
                // no further updates.
                emit(false) // 例外時は安全側に倒す
            }
            .collect { isScrolled.value = it }
    }

    LazyColumn(
        modifier =
            finalModifier
                .drawWithContent {
                    // Content is drawn first so the line sits over the items.
                    drawContent()
                    // ショートカット: isScrolled.value を使って即時判定する
                    val shouldDrawShadow = isScrolled.value || isScrolledFromTop.value
                    if (shouldDrawShadow) {
                        // The line spans the full width at y = 0 with a 1dp stroke.
                        drawLine(
                            color = Color.Gray.copy(alpha = 0.5f),
                            start = Offset.Zero,
                            end = Offset(size.width, 0f),
                            strokeWidth = 1.dp.toPx(),
                        )
                    }
                },
        state = listState,
        content = { content() },
    )
}
