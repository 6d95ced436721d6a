package app.autoorder.viewmodel

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import autoordercontent.AutoOrderContent
import app.callcenter2.CallCenterNavigator
import clipboard.Clipboard
import effects.CollectSideEffects
import effects.SideEffects
import app.functions2.ErrorPlaceholderScreen
import loading.LoadingScreen
import navigation.LocalNavigator
import app.events.NavigationEffect
import app.events.OrderContentState
import app.events.ScreenEvent
import phone.PhoneCaller
import pulltorefresh.PullToRefresh
import ru.midabex.app.R
import app.teltevel.ui.TelteVelLauncher
import theme.LocalAppColors
import topbar.TopBar
import app.topbar.TopBarSlot
import app.topbar.TopBarNavigation

@Composable
fun AutoOrderScreen(
    state: OrderContentState,
    onEvent: (ScreenEvent) -> Unit,
) {
    val isRefreshing = state.isRefreshing
    val topBarState = TopBarSlot(
        title = state.title,
        navigation = TopBarNavigation(
            text = state.previousScreenTitle,
            icon = null,
            onClick = { onEvent(ScreenEvent.OnBackClick) },
        ),
    )
    // Keyed on whether state is Content, so the derived state is rebuilt when that changes.
    val isRefreshEnabled by remember(state is OrderContentState.Content) {
        // Pull-to-refresh only works on loaded content with the top bar expanded, so refresh never
        // fights a collapsed bar's nested scroll.
        derivedStateOf { state is OrderContentState.Content && topBarState.isExpanded }
    }

    // Sent once when the screen enters composition.
    LaunchedEffect(null) {
        onEvent(ScreenEvent.OnScreenOpened)
    }

    // The nested scroll connection lets the top bar collapse and expand as the content below
    // scrolls.
    Column(
        modifier = Modifier
            .nestedScroll(topBarState.scrollBehavior.nestedScrollConnection)
            .background(LocalAppColors.current.background.primary),
    ) {
        TopBar(topBarState)

        PullToRefresh(
            refreshing = isRefreshing,
            onRefresh = { onEvent(ScreenEvent.OnRefresh) },
            modifier = Modifier.fillMaxSize(),
            enabled = isRefreshEnabled,
        ) {
            when (state) {
                is OrderContentState.Content -> AutoOrderContent(state, onEvent)
                is OrderContentState.ErrorState -> ErrorPlaceholderScreen(
                    error = state.error,
                    onRetry = { onEvent(ScreenEvent.OnRefresh) },
                )

                is OrderContentState.LoadingState -> LoadingScreen()
            }
        }
    }
}

@Composable
fun HandleSideEffects(
    effects: SideEffects<NavigationEffect>,
) {
    val navigator = LocalNavigator.current
    // Throws ClassCastException if the screen is hosted outside an Activity context.
    val context = LocalContext.current as Activity
    // Effects are consumed one at a time and each is handled once, not replayed on recomposition.
    CollectSideEffects(effects) { effect ->
        when (effect) {
            is NavigationEffect.ToCallCenterBottomSheet -> {
                // Bottom sheets are shown through the navigator's fragment manager.
                CallCenterNavigator().show(navigator.fragmentManager, effect.args)
            }

            is NavigationEffect.CallToPhoneNumber -> {
                PhoneCaller.call(
                    context = context,
                    phone = effect.phone,
                )
            }

            is NavigationEffect.CopyToBuffer -> {
                Clipboard.copy(context, effect.trackingNumber, context.getString(R.string.common_copied))
            }

            is NavigationEffect.ToTelteVelBottomSheet -> {
                TelteVelLauncher().show(navigator.fragmentManager, effect.args)
            }
        }
    }
}
