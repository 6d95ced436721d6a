/*
 * Compose UI for the search screen. SearchContent draws a search bar above a body chosen by the
 * state's type and reports user actions as CatalogIntent values. HandleSideEffects collects
 * one-off SearchEvent values and turns them into search-field focus, back navigation, or dialogs
 * and sheets shown on the host fragment manager.
 */
package search4

import sideeffects.SideEffectFlow
import sideeffects.SideEffectHandler
import app.compose.host.FragmentHostLocal as LocalFragmentHost
import androidx.compose.ui.focus.FocusRequester
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.callcenter2.CallCenterNavigator
import app.compose.lambda.ClearFocusOnImeHideEvent
import app.di.providers3.DialogLauncher
import app.functions2.ErrorPlaceholderScreen
import app.product.ProductsFiltersBottomSheet
import app.search.CatalogIntent
import app.search.SearchEvent
import app.search.SearchState
import app.search.screen.EmptyState
import app.search.screen.ShowErrorState as ErrorStateSection
import app.search.screen.SearchBar
import app.search.screen.SearchScreenContent
import app.ui.util.putParcelableArgument

@Composable
fun HandleSideEffects(
    sideEffectFlow: SideEffectFlow<SearchEvent>,
    onFocusSearch: FocusRequester,
) {
    // The host's fragment manager is used by all three dialog-opening branches below.
    val fragmentHost = LocalFragmentHost.current

    // This is null when no dispatcher owner is provided, and NavigateUp then does nothing.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    SideEffectHandler(sideEffectFlow) { sideEffect ->
        when (sideEffect) {
            SearchEvent.FocusOnSearch -> onFocusSearch.requestFocus()
            SearchEvent.NavigateUp -> backDispatcher?.onBackPressed()
            is SearchEvent.ItemClick -> {
                // A new navigator is created for each click and shows the clicked item.
                CallCenterNavigator().show(
                    fragmentHost.fragmentManager,
                    sideEffect.item,
                )
            }

            is SearchEvent.ProductOpen -> {
                DialogLauncher.show(
                    sideEffect.product,
                    fragmentHost.fragmentManager,
                )
            }

            is SearchEvent.SuggestionClick -> {
                // The suggestion is stored as the sheet's "INIT_ARGS" argument, and the sheet is
                // shown with a null tag.
                ProductsFiltersBottomSheet().apply {
                    putParcelableArgument(
                        "INIT_ARGS",
                        sideEffect.suggestion,
                    )
                }.show(fragmentHost.fragmentManager, null)
            }
        }
    }
}

@Composable
fun SearchContent(
    state: SearchState,
    onFocus: FocusRequester,
    onIntent: (CatalogIntent) -> Unit,
) {
    // System back sends OnNavigationIconClick through onIntent instead of popping directly, so
    // back behaves like the toolbar's navigation icon.
    BackHandler { onIntent.invoke(CatalogIntent.OnNavigationIconClick) }

    ClearFocusOnImeHideEvent()

    // The search bar stays on top in every state; only the area below it changes with the state
    // type.
    Column(modifier = Modifier.fillMaxSize()) {
        SearchBar(
            searchFieldValue = state.searchFieldValue,
            focusRequester = onFocus,
            action = onIntent,
        )
        // Loading shows EmptyState and Empty shows ErrorStateSection. The Error placeholder's
        // refresh button sends OnRefreshClick through the same onIntent.
        when (state) {
            is SearchState.Loading -> EmptyState()
            is SearchState.Empty -> ErrorStateSection(onIntent)
            is SearchState.Error -> ErrorPlaceholderScreen(
                error = state.error,
                onRefreshClick = { onIntent.invoke(CatalogIntent.OnRefreshClick) },
            )

            is SearchState.Content -> SearchScreenContent(
                content = state,
                onIntent = onIntent,
            )
        }
    }
}
