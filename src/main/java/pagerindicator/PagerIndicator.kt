package pagerindicator

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.google.accompanist.pager.HorizontalPagerIndicator

/** The thumbnails pager's dots (ui.thumbnails.PagerThumbnails): accompanist's indicator. */
@Composable
fun PagerIndicator(state: PagerState, count: Int, selectedColor: Color, notSelectedColor: Color, spacing: Dp) =
    HorizontalPagerIndicator(pagerState = state, pageCount = count, activeColor = selectedColor, inactiveColor = notSelectedColor, spacing = spacing)
