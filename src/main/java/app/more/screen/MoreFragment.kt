/*
 * Renders the More screen and shows its navigation effects as dialogs and bottom sheets.
 * MoreScreen sends StartScreen once, then draws a top bar with search above a body chosen by
 * state: a city selector for Content, an error placeholder whose refresh sends RetryLoadingClick,
 * or a skeleton while loading. HandleSideEffects collects a separate effect flow and opens each
 * effect through the current fragment host's fragment manager.
 */
package app.more.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.base.viewmodel.StringResources
import app.callcenter2.CallCenterNavigator
import app.info.InfoBottomSheet
import app.productdetail.ui.CitySelector
import app.productdetail.ui.Skeleton
import app.screen.contract.ScreenEvent
import app.screen.contract.ScreenState
import app.screen.contract.SheetNavigation
import app.topbar.TopBar
import app.topbar.rememberSearchSlot
import app.ui.util.putParcelableArgument
import app.functions2.ErrorPlaceholderScreen
import app.compose.host.FragmentHostLocal
import sideeffects.SideEffectFlow
import sideeffects.SideEffectHandler
import loyalty.LoyaltyCardsDialogFragment

@Composable
fun HandleSideEffects(sideEffectFlow: SideEffectFlow<SheetNavigation>) {
    // The handler reads the fragment manager from this host when an effect arrives.
    val fragmentHost = FragmentHostLocal.current

    val handler: suspend (SheetNavigation) -> Unit = { effect ->
        when (effect) {
            is SheetNavigation.LoyaltyCardsDialog -> {
                // Each dialog is a new instance that gets its arguments under a fixed key and is
                // shown without a tag.
                LoyaltyCardsDialogFragment()
                    .apply { putParcelableArgument("SAVED_STATE", effect.args) }
                    .show(fragmentHost.fragmentManager, null)
            }
            is SheetNavigation.Information -> {
                InfoBottomSheet()
                    .apply { putParcelableArgument("ARGUMENTS_KEY", effect.args) }
                    .show(fragmentHost.fragmentManager, null)
            }
            is SheetNavigation.ToCallCenterBottomSheet -> {
                // The call center navigator gets its arguments through show rather than as a
                // fragment argument.
                CallCenterNavigator().apply { show(fragmentHost.fragmentManager, effect.args) }
            }
        }
    }

    SideEffectHandler(sideEffects = sideEffectFlow, performEffect = handler)
}

@Composable
fun MoreScreen(state: ScreenState, onEvent: (ScreenEvent) -> Unit) {
    val searchSlot =
        rememberSearchSlot(hint = StringResources.getString(app.ui.R.string.more_screen_search_hint))

    // A constant key starts this only when the screen enters composition, not on later state
    // changes.
    LaunchedEffect(null) {
        onEvent(ScreenEvent.StartScreen)
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TopBar(searchSlot = searchSlot)
        when (state) {
            is ScreenState.Content -> {
                CitySelector(
                    state = state,
                    action = onEvent,
                    citySelectorContent = MoreComposableSingletons.fallbackContent,
                )
            }

            // The state names no error: the placeholder shows the general one.
            ScreenState.Error -> ErrorPlaceholderScreen(error = Throwable(), onRefreshClick = { onEvent(ScreenEvent.RetryLoadingClick) })
            ScreenState.Loading -> Skeleton()
        }
    }
}
