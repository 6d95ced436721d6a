/*
 * Compose pieces of a product screen. handleSideEffects collects navigation side effects and turns
 * them into pager scrolls, back presses, text copies or a share sheet. productContent draws a
 * toolbar above a body that depends on the screen state. Callers should pass the same PagerState
 * to both, so that NavigateToIndex scrolls the pager that productContent shows. User input leaves
 * this code only as ProductEvent values through onAction.
 */
package app.product4

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import android.content.Intent
import androidx.compose.foundation.pager.PagerState
import extensions.startIntent
import app.functions2.ErrorPlaceholderScreen
import productcontent.ProductPager
import productcontent.SkeletonContent
import app.productdetail.state.NavigationEvent
import app.productdetail.state.ProductEvent
import app.productdetail.state.ProductScreenState
import sideeffect.SideEffectFlow
import sideeffect.collectSideEffects
import theme.LocalAppColors
import toolbar.Toolbar
import toolbar.rememberToolbarState
import toolbarmodel.ToolbarAction
import utils.Util

@Composable
internal fun handleSideEffects(
    sideEffects: SideEffectFlow<NavigationEvent>,
    pagerState: PagerState,
) {
    // If there is no dispatcher owner in the composition, this is null and NavigateUp silently
    // does nothing.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val context = LocalContext.current
    sideEffects.collectSideEffects {
        when (it) {
            is NavigationEvent.NavigateToIndex -> pagerState.scrollToPage(it.index)
            NavigationEvent.NavigateUp -> backDispatcher?.onBackPressed()
            is NavigationEvent.OpenText -> Util.copyText(context, it.value, null)
            is NavigationEvent.OpenLink -> {
                // OpenLink builds a plain-text ACTION_SEND intent carrying the link and wraps it
                // in a system chooser without a title, so the user picks the target app.
                val intend = Intent()
                intend.action = Intent.ACTION_SEND
                intend.putExtra(Intent.EXTRA_TEXT, it.link)
                intend.type = "text/plain"
                val shareIntent = Intent.createChooser(intend, null)
                context.startIntent(shareIntent)
            }
        }
    }
}

@Composable
internal fun productContent(
    pagerState: PagerState,
    state: ProductScreenState,
    onAction: (ProductEvent) -> Unit,
) {
    // The toolbar action only raises ToolbarActionClicked; what the click does is decided by
    // whoever handles onAction.
    val toolbarState = rememberToolbarState(
        state.title,
        ToolbarAction(
            state.actionText,
            LocalAppColors.current.icon.primary,
        ) { onAction(ProductEvent.ToolbarActionClicked) },
    )
    Column(modifier = Modifier.fillMaxSize()) {
        Toolbar(toolbarState)
        // Error offers retry and back only as events, and Loading shows a skeleton with no
        // actions.
        when (state) {
            is ProductScreenState.Content -> ProductPager(
                pagerState = pagerState,
                state = state,
                onAction = onAction,
            )

            is ProductScreenState.Error -> ErrorPlaceholderScreen(
                errorMessage = state.error,
                onRetryClick = { onAction(ProductEvent.RetryClicked) },
                onBackClick = { onAction(ProductEvent.BackClicked) },
            )

            is ProductScreenState.Loading -> SkeletonContent()
        }
    }
}
