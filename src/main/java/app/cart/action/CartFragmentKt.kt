/*
 * Renders the cart screen inside a scaffold with a search top bar and pull-to-refresh, and passes
 * every user intent to onIntent. CartScreen sends OnStartScreen when it is first composed and
 * hands the body to CartPullToRefreshContent. HandleSideEffects feeds the cart effect flow into a
 * collector. The collector either scrolls the LazyListState or opens a dialog fragment on the
 * host's fragment manager. Pass the same LazyListState to both functions so that scroll effects
 * move the list the user sees.
 */
package app.cart.action

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import cart.autoorder.blocker.AutoOrderBlockerFragment
import jalletro.JalleTroFragment
import app.cart10.CartAction
import app.cart10.CartEffect
import app.cart10.CartViewState
import app.compose.lambda.PullRefresh
import sideeffects.SideEffectFlow as EffectFlow
import sideeffects.SideEffectHandler
import app.ui.util.putParcelableArgument as putArgument
import app.compose.host.FragmentHost as FragmentHostHolder
import app.compose.host.FragmentHostLocal
import app.theme.LocalColorScheme
import app.topbar.Render
import app.topbar.rememberSearchSlot

@Composable
fun CartScreen(
    state: CartViewState,
    listState: LazyListState,
    onIntent: (CartAction) -> Unit,
) {
    val topBar = rememberSearchSlot(title = stringResource(R.string.basket))
    val isContentOrEmpty = state is CartViewState.Content || state is CartViewState.EmptyContent
    // Nested scrolling for pull-to-refresh is on only while content or empty content is shown, and
    // off during loading or error.
    val isRefreshEnabled by remember(isContentOrEmpty) {
        derivedStateOf { state is CartViewState.Content || state is CartViewState.EmptyContent }
    }
    // A constant key keeps this effect from restarting on recomposition, so OnStartScreen is sent
    // once each time the screen enters composition.
    LaunchedEffect(null) {
        onIntent(CartAction.OnStartScreen)
    }
    Scaffold(
        topBar = { topBar.Render() },
        containerColor = LocalColorScheme.current.background,
        content = { paddings: PaddingValues ->
            PullRefresh(
                refreshing = state.isRefreshing,
                onRefresh = { onIntent(CartAction.OnPullToRefresh) },
                modifier = Modifier.padding(paddings).fillMaxSize(),
                nestedScrollEnabled = isRefreshEnabled,
            ) {
                CartPullToRefreshContent(
                    state = state,
                    onIntent = onIntent,
                    stateHolder = listState,
                )
            }
        },
    )
}

@Composable
fun HandleSideEffects(
    effects: EffectFlow<CartEffect>,
    listState: LazyListState,
) {
    val fragmentHost = FragmentHostLocal.current
    // Keyed on the list state and the host, so a new collector is built only when one of them
    // changes.
    val handler = remember(listState, fragmentHost) {
        HandleSideEffectsCollector(
            host = fragmentHost,
            listState = listState,
        )
    }
    SideEffectHandler(
        sideEffects = effects,
        performEffect = handler,
    )
}

private class HandleSideEffectsCollector(
    private val host: FragmentHostHolder,
    private val listState: LazyListState,
) : suspend (CartEffect) -> Unit {
    /**
     * A ScrollTo effect suspends invoke until the scroll animation finishes; the navigation
     * effects return as soon as the dialog is shown.
     */
    override suspend fun invoke(effect: CartEffect) {
        when (effect) {
            is CartEffect.ScrollTo -> {
                listState.animateScrollToItem(index = effect.index)
            }

            is CartEffect.NavigateToAutoOrderBlocker -> {
                val fragmentManager = host.fragmentManager
                AutoOrderBlockerFragment().apply {
                    // Both dialogs get their arguments under the "INIT_ARGS" key and are shown
                    // without a tag.
                    putArgument("INIT_ARGS", effect.navArgs)
                }.show(fragmentManager, null)
            }

            is CartEffect.NavigateToJalleTro -> {
                JalleTroFragment().apply {
                    putArgument("INIT_ARGS", effect.args)
                }.show(
                    host.fragmentManager,
                    null
                )
            }
        }
    }
}
