/*
 * Shows a full-screen, swipeable pager of state.images, a scrollable tab row along the bottom and
 * a close button in the top-end corner. One alpha value is shared by all of them. Each page
 * reports changes through onAlphaChange, and the tab row fades with that value, clamped to 0..1.
 * Once alpha reaches zero or below, the tab row switches to the theme background. Tapping a tab or
 * the close button first resets alpha to 1. A tab tap then jumps the pager to that page, while the
 * close button forwards ViewerAction.OnCloseClick.
 */
package galvavan

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import app.imageviewer.GalvaVanState
import app.imageviewer.ViewerAction
import app.theme.LocalColors
import app.theme.LocalDimensions
import androidx.compose.material3.IconButton
import androidx.compose.material3.ScrollableTabRow as GalvaVanPageIndicator
import galvavan.WebLink as GalvaVanTab
import kotlinx.coroutines.launch

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun GalvaVanScreenContent(
    state: GalvaVanState,
    action: (ViewerAction) -> Unit,
) {
    // The alpha is held in a MutableState, so a write from any page recomposes the overlay readers
    // below.
    val alpha = remember {
        mutableStateOf(1f)
    }
    // The pager opens on state.startPosition, and its page count is re-read from state.images.size
    // through the lambda.
    val pagerState = rememberPagerState(
        initialPage = state.startPosition
    ) { state.images.size }
    val scope = rememberCoroutineScope()

    // derivedStateOf recomposes readers only when this boolean flips, not on every small alpha
    // change while a page reports it.
    val isVisible by remember {
        derivedStateOf { alpha.value > 0 }
    }
    // Clamped for graphicsLayer, so a reported 1.3 draws at 1 and -0.2 draws at 0.
    val indicatorAlpha by remember {
        derivedStateOf { alpha.value.coerceIn(0f, 1f) }
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = LocalDimensions.current.sizeDp72)
            .semantics { testTagsAsResourceId = true }
    ) {
        HorizontalPager(
            pagerState,
            modifier = Modifier.fillMaxSize()
        ) { page ->
            GalvaVanPage(
                state.images[page],
                modifier = Modifier.fillMaxSize(),
                onAlphaChange = { alpha.value = it },
                alpha = alpha.value
            )
        }
        // While alpha is above zero the row keeps an unspecified container colour; at zero or
        // below it takes the theme background.
        val background = if (isVisible) {
            Color.Unspecified
        } else {
            LocalColors.current.background
        }
        // The indicator and divider lambdas are empty, so the current page is shown only through
        // each tab's selected flag.
        GalvaVanPageIndicator(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .height(LocalDimensions.current.indicatorHeight)
                .graphicsLayer { this.alpha = indicatorAlpha },
            containerColor = background,
            edgePadding = LocalDimensions.current.sizeDp72,
            indicator = {},
            divider = {},
        ) {
            // Each image gets one tab. A click restores alpha and then calls scrollToPage, which
            // jumps without animation, in the remembered scope because it suspends.
            state.images.forEachIndexed { index, image ->
                GalvaVanTab(image, pagerState.currentPage == index) {
                    alpha.value = 1f
                    scope.launch {
                        pagerState.scrollToPage(index)
                    }
                }
            }
        }
        // Alpha is reset before the close action is dispatched.
        IconButton(
            onClick = {
                alpha.value = 1f
                action(ViewerAction.OnCloseClick)
            },
            modifier = Modifier
                .align(Alignment.TopEnd)
                .semantics { role = Role.Button },
        ) {
            // Because contentDescription is null, the icon is not described to accessibility
            // services.
            Icon(Icons.Default.Close, contentDescription = null)
        }
    }
}
