/*
 * Renders the auto-order screen from an OrderContentState and reports user actions as ScreenEvents
 * through onEvent. A top bar sits above a pull-to-refresh area whose body depends on the state
 * variant. HandleSideEffects runs separately and carries out one-off NavigationEffects with
 * Android APIs.
 */
package app.autoorder.viewmodel

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import autoordercontent.AutoOrderContent
import app.callcenter2.CallCenterNavigator
import clipboard.Clipboard
import sideeffects.SideEffectFlow as SideEffects
import sideeffects.SideEffectHandler as CollectSideEffects
import app.functions2.ErrorPlaceholderScreen
import app.petshop.ui.PlaceholderList
import app.compose.host.FragmentHostLocal as LocalNavigator
import app.events.NavigationEffect
import app.events.OrderContentState
import app.events.ScreenEvent
import phone.PhoneCaller
import app.compose.lambda.PullRefresh as PullToRefresh // pulltorefresh.PullToRefresh
import app.topbar.TopBar // topbar.TopBar
import app.topbar.TopBarSlot
import app.topbar.TopBarNavigation
import ru.teldevex.petshop.R
import app.teltevel.ui.TelteVelLauncher

@Composable
fun AutoOrderScreen(
    state: OrderContentState,
    onEvent: (ScreenEvent) -> Unit,
) {
    // The spinner comes from the state itself, so it can show over any of the three bodies below.
    val isRefreshing = state.isRefreshing
    // The built slot is the static SearchSlot (no collapsing bar, so refresh waits only for the content).
    val topBarState = TopBarSlot.SearchSlot( // TopBarSlot(
        title = state.title,
        navigationState = TopBarNavigation( // navigation = TopBarNavigation(
            previousScreenTitle = state.previousScreenTitle, // text = state.previousScreenTitle,
            icon = null,
            onBackClick = { onEvent(ScreenEvent.OnBackPressed()) },
        ),
    )
    // Only the Content state turns on nestedScrollEnabled for the refresh container. Loading and
    // Error leave it off, and Error offers its own retry button instead.
    val isRefreshEnabled = state is OrderContentState.Content

    // Sent once when the screen enters composition.
    LaunchedEffect(null) {
        // The key is the constant null, so recompositions with new states never relaunch this
        // effect. Only leaving and re-entering composition sends OnStartScreen again.
        onEvent(ScreenEvent.OnStartScreen)
    }

    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        TopBar(topBarState)

        PullToRefresh(
            refreshing = isRefreshing,
            onRefresh = { onEvent(ScreenEvent.OnPullToRefresh) },
            modifier = Modifier.fillMaxSize(),
            nestedScrollEnabled = isRefreshEnabled, // enabled = isRefreshEnabled,
        ) {
            // Content shows the order details. Error shows a placeholder whose button sends
            // OnRetryLoadingClick. Loading shows a skeleton placeholder list.
            when (state) {
                is OrderContentState.Content -> AutoOrderContent(state, onEvent)
                is OrderContentState.Error -> ErrorPlaceholderScreen(
                    error = state.error,
                    onRefreshClick = { onEvent(ScreenEvent.OnRetryLoadingClick) },
                )

                is OrderContentState.Loading -> PlaceholderList.placeholderList()
            }
        }
    }
}

/**
 * Collects navigation effects and performs each one. The two bottom sheets are shown on the host's
 * fragment manager, and calls and clipboard copies use the current Activity.
 */
@Composable
fun HandleSideEffects(
    effects: SideEffects<NavigationEffect>,
) {
    val navigator = LocalNavigator.current
    // The composition's context must be an Activity, or this cast throws.
    val context = LocalContext.current as Activity
    CollectSideEffects(effects) { effect: NavigationEffect ->
        when (effect) {
            is NavigationEffect.ToCallCenterBottomSheet -> {
                // A new CallCenterNavigator is created for each effect. Its sheet is shown with
                // the arguments carried by the effect.
                CallCenterNavigator().show(navigator.fragmentManager, effect.args)
            }

            is NavigationEffect.CallToPhoneNumber -> {
                PhoneCaller.call(
                    context = context,
                    phone = effect.phone,
                )
            }

            is NavigationEffect.CopyToBuffer -> {
                // Copies only the tracking number. The third argument is the localized
                // confirmation text for the copy.
                Clipboard.copy(context, effect.trackingNumber, context.getString(R.string.common_copied))
            }

            is NavigationEffect.ToTelteVelBottomSheet -> {
                TelteVelLauncher.show(navigator.fragmentManager, effect.args)
            }
        }
    }
}
