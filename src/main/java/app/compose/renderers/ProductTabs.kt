/*
 * Draws the scrollable tab strip shown above the product pager. TabRow lays a full-width divider
 * under a transparent ScrollableTabRow, draws its own indicator and emits one TabItem per
 * ProductTab, with getTabTitleRes supplying each title. Selection is read only from
 * pagerState.currentPage. A click just sends ProductEvent.Tab with the tab's index and changes
 * nothing on screen until that page changes.
 */
package app.compose.renderers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.foundation.pager.PagerState
import app.productdetail.state.ProductEvent
import app.theme.withFontSize13
import app.theme.withGrayColor
import app.theme.LocalColorScheme
import app.theme.LocalDimensions
import app.theme.LocalIndication
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.remember

/**
 * Renders one tab cell of fixed height with its title centred. Selected and unselected content
 * colours are the same, so the cell itself does not mark the selection; only the indicator drawn
 * by TabRow does.
 */
@Composable
fun TabItem(
    tab: ProductTab,
    selected: Boolean,
    onClick: () -> Unit,
) {
    val colors = LocalColorScheme.current

    Tab(
        selected = selected,
        onClick = onClick,
        selectedContentColor = colors.text.primary,
        unselectedContentColor = colors.text.primary,
        content = {
            Box(
                modifier = Modifier
                    .height(LocalDimensions.current.sizeDp40)
                    .padding(horizontal = LocalDimensions.current.tabHorizontalPadding),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(tab.getTabTitleRes()),
                    style = LocalIndication.current.body.withGrayColor().withFontSize13(),
                )
            }
        }
    )
}

@Composable
fun TabRow(
    pagerState: PagerState,
    slides: List<ProductTab>,
    action: (ProductEvent) -> Unit,
) {
    val colors = LocalColorScheme.current
    val dimensions = LocalDimensions.current

    Box {
        // Draws the divider first and aligns it to the bottom of the Box, so the tab row paints
        // over it and the indicator rests on it. The divider = {} argument below stops
        // ScrollableTabRow from drawing a second line.
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            color = colors.background.secondary,
        )
        // Uses a transparent container so the divider behind stays visible. Both selectedTabIndex
        // and the indicator use currentPage, which must be a valid index into slides, or the
        // tabPositions lookup throws.
        ScrollableTabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier.fillMaxWidth(),
            containerColor = Color.Transparent,
            contentColor = colors.text.primary,
            edgePadding = dimensions.tabRowEdgePadding,
            indicator = { tabPositions ->
                Box(
                    modifier = Modifier
                        .tabIndicatorOffset(tabPositions[pagerState.currentPage])
                        .fillMaxWidth()
                        .height(LocalDimensions.current.sizeDp16)
                        .background(
                            color = LocalColorScheme.current.accent.primary,
                            shape = RoundedCornerShape(
                                topStart = LocalDimensions.current.lazyBorderWidth,
                                topEnd = LocalDimensions.current.lazyBorderWidth,
                                bottomStart = 0.dp,
                                bottomEnd = 0.dp,
                            ),
                        )
                )
            },
            divider = {},
        ) {
            // Keys remember on action and the index, so TabItem receives the same onClick lambda
            // across recompositions until either key changes.
            slides.forEachIndexed { number, slide ->
                val onClick = remember(action, number) {
                    { action(ProductEvent.Tab(number)) }
                }
                TabItem(
                    tab = slide,
                    selected = pagerState.currentPage == number,
                    onClick = onClick,
                )
            }
        }
    }
}

// Raw string resource ids of the tab titles
fun ProductTab.getTabTitleRes(): Int = when (this) {
    // Maps each of the five tabs to its own id. This when has no else branch, so it must name
    // every ProductTab to compile.
    ProductTab.OVERVIEW -> 2131821324
    ProductTab.FEED -> 2131821322
    ProductTab.STYLE -> 2131821323
    ProductTab.BOX -> 2131821325
    ProductTab.VARIANT -> 2131821327
}
