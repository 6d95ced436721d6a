/*
 * Renders the auto-orders screen and carries out its one-shot effects. AutoOrdersScreen draws a
 * search top bar, then one body per AutoOrderViewState, and sends user actions back through
 * onEvent. HandleSideEffects turns each AutoOrderEffect from the flow into a bottom sheet, a
 * dialog or a pager scroll, using the fragment host's FragmentManager. Both take the same
 * PagerState, so an index effect moves the pager that the Content body shows.
 */
package app.autoorder3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.autoorder5.AutoOrderEffect
import app.autoorder5.AutoOrderEvent
import app.autoorder5.AutoOrderViewState
import app.compose.host.FragmentHostLocal
import app.functions2.ErrorPlaceholderScreen
import app.info.InfoBottomSheet
import app.petshop.ui.showEmptyState as EmptyStateScreen
import app.petshop.ui.PagerScreen
import app.petshop.ui.PlaceholderList
import app.teltevel.ui.TelteVelLauncher
import sideeffects.SideEffectFlow
import sideeffects.SideEffectHandler
import app.topbar.TopBarSlot.SearchSlot // app.topbar.SearchSlot
import app.topbar.TopBar
import ru.teldevex.petshop.R
import app.ui.util.putParcelableArgument

@Composable
internal fun AutoOrdersScreen(
    pagerState: PagerState,
    viewState: AutoOrderViewState,
    onEvent: (AutoOrderEvent) -> Unit
) {
    val topBarSlot = SearchSlot(
        title = stringResource(R.string.auto_orders), navigationState = null // titleState = stringResource(R.string.auto_orders)
    )
    // The constant key makes this run once when the screen enters composition, not on each
    // recomposition; leaving and re-entering composition runs it again.
    LaunchedEffect(null) { onEvent(AutoOrderEvent.StartScreenClick) }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopBar(searchSlot = topBarSlot) // TopBar(slot = topBarSlot)
        // Covers every view state; only Error and Content read fields from it.
        when (viewState) {
            is AutoOrderViewState.Instructions -> EmptyStateScreen(onEvent)
            is AutoOrderViewState.Error -> ErrorPlaceholderScreen(
                error = viewState.cause,
                onRefreshClick = { onEvent(AutoOrderEvent.RefreshClick) }
            )
            AutoOrderViewState.Loading -> PlaceholderList.placeholderList()
            is AutoOrderViewState.Content -> PagerScreen.pagerScreen(
                pagerState = pagerState,
                state = viewState,
                action = onEvent
            )
        }
    }
}

@Composable
internal fun HandleSideEffects(
    sideEffects: SideEffectFlow<AutoOrderEffect>,
    pagerState: PagerState
) {
    val host = FragmentHostLocal.current
    // Keyed on pagerState and host, so the handler is rebuilt only when one of them changes; it is
    // a suspend function because the pager scroll suspends until its animation ends.
    val effectHandler = remember<suspend (AutoOrderEffect) -> Unit>(pagerState, host) {
        { effect ->
            when (effect) {
                is AutoOrderEffect.Navigation -> {
                    val fragmentManager = host.fragmentManager
                    val dialog = InfoBottomSheet()
                    // The arguments are attached before show, so the sheet has them when it is
                    // created.
                    dialog.putParcelableArgument("ARGUMENTS_KEY", effect.target)
                    dialog.show(fragmentManager, null)
                }
                is AutoOrderEffect.Dialog2 -> TelteVelLauncher.show(host.fragmentManager, effect.message)
                is AutoOrderEffect.IndexSelected -> {
                    pagerState.animateScrollToPage(effect.index)
                }
            }
        }
    }

    SideEffectHandler(
        sideEffects = sideEffects,
        performEffect = effectHandler
    )
}
