/*
 * Draws the favorites screen as a collapsing top bar, with back navigation and a search field,
 * above a pull-to-refresh body that picks its content from the state subtype. Every user action,
 * including system back, becomes a FavoriteEvent passed to onEvent, and a start event fires once
 * on entry. HandleSideEffects collects navigation effects separately and turns NavigateUp into a
 * system back press.
 */
package app.favorites.coroutines

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import app.adapters.FavoritesEmptyScreen
import app.adapters.ProductCardSkeletonList as FavoritesLoadingContent
import app.adapters.FavoritesScreenContent
import app.compose.lambda.PullRefresh as PullToRefresh
import app.functions2.ErrorPlaceholderScreen
import app.theme.LocalColors as LocalAppColors
import app.topbar.SearchBarState
import app.topbar.TopBarNavigation
import app.topbar.ui.CollapsingTopBar
import app.topbar.ui.rememberTopBarState
import sideeffects.SideEffectHandler as CollectSideEffects
import sideeffects.SideEffectFlow
import favorites2.FavoriteEvent as FavoriteAction
import favorites2.FavoriteNavigation
import favorites2.FavoriteEvent
import favorites2.FavoritesState
import ru.midabex.app.feature_favorites.R

@Composable
fun FavoritesScreen(
    state: FavoritesState,
    onEvent: (FavoriteAction) -> Unit,
) {
    val title = stringResource(R.string.favorites_title)
    val previousScreenTitle = state.previousScreenTitle
    val searchValue = state.searchValue
    // Rebuilt on each recomposition, but its callbacks are remembered per onEvent, so they keep
    // the same identity until a new onEvent arrives.
    val topBarNavigation = TopBarNavigation(
        previousScreenTitle = previousScreenTitle,
        icon = null,
        onBackClick = remember(onEvent) {
            { onEvent(FavoriteEvent.OnBackClick) }
        },
    )
    val searchBarState = SearchBarState(
        value = searchValue,
        onValueChange = remember(onEvent) {
            { value: String -> onEvent(FavoriteEvent.OnSearchValueChange(value)) }
        },
        onImeActionClick = remember(onEvent) {
            { _ -> onEvent(FavoriteEvent.OnSearchClick) }
        },
        onClearClick = remember(onEvent) {
            { onEvent(FavoriteEvent.OnSearchValueChange("")) }
        },
    )
    val topBarSlot = rememberTopBarState(
        title = title,
        topBarNavigation = topBarNavigation,
        searchBarState = searchBarState,
    )
    val hasContent = state is FavoritesState.FavoritesEmptyContent || state is FavoritesState.FavoritesContent
    // Keyed on hasContent only, so the check and the state it captures are rebuilt when the screen
    // moves between content and non-content states, not on every state change.
    val isCollapsedState = remember(hasContent) {
        derivedStateOf(
            FavoriteStateCheck(
                stateHolder = topBarSlot,
                state = state,
            ),
        )
    }
    // A constant key makes OnStartScreen fire once when the screen enters composition, not on
    // recomposition.
    LaunchedEffect(null) {
        onEvent(FavoriteAction.OnStartScreen)
    }
    // Routes system back to the same OnBackClick event that the top bar's back button sends.
    BackHandler(
        onBack = remember(onEvent) {
            { onEvent(FavoriteEvent.OnBackClick) }
        },
    )
    // Feeding body scroll into the top bar's nested scroll connection lets scrolling collapse or
    // expand the bar; the modifier sits on the Column that holds both.
    val modifier = Modifier.nestedScroll(
        connection = topBarSlot.scrollBehavior.nestedScrollConnection,
    ).background(
        color = LocalAppColors.current.background,
    )
    Column(
        modifier = modifier,
    ) {
        CollapsingTopBar(topBarSlot)
        val isRefreshing = state.isRefreshing
        val isCollapsed = isCollapsedState.value
        // Takes the height left under the top bar, and receives isCollapsed as its fourth,
        // positional argument.
        PullToRefresh(
            refreshing = isRefreshing,
            onRefresh = remember(onEvent) {
                { onEvent(FavoriteEvent.OnPullToRefresh) }
            },
            modifier = Modifier.weight(1f),
            isCollapsed,
        ) {
            when (state) {
                is FavoritesState.Error -> {
                    ErrorPlaceholderScreen(
                        error = state.error,
                        onRefreshClick = remember(onEvent) {
                            { onEvent(FavoriteEvent.OnRetryLoadingClick) }
                        },
                    )
                }
                is FavoritesState.FavoritesContent -> FavoritesScreenContent(state, onEvent)
                is FavoritesState.Loading -> FavoritesLoadingContent()
                is FavoritesState.FavoritesEmptyContent -> FavoritesEmptyScreen(onEvent)
            }
        }
    }
}

@Composable
fun HandleSideEffects(
    sideEffects: SideEffectFlow<FavoriteNavigation>,
) {
    // Null when no back dispatcher owner is present, in which case NavigateUp does nothing.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    CollectSideEffects(sideEffects) { sideEffect ->
        when (sideEffect) {
            FavoriteNavigation.NavigateUp -> backDispatcher?.onBackPressed()
        }
    }
}
