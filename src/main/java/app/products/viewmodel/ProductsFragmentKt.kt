/*
 * Composables for the products search screen: HandleSideEffects turns one-off effects into a
 * message dialog or a filters bottom sheet, and productsContent draws a top bar and a body chosen
 * by the SearchState subtype. productsContent keeps a saveable collapsing scroll state, builds a
 * ScrollBehavior remembered on it, hands that behavior to the title slot and the content list, and
 * chains both nested-scroll connections on the root Column. Top bar and body actions are reported
 * back through onEvent as UiEvent values.
 */
package app.products.viewmodel

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import app.components.CollapsingItemScrollState
import app.components.ScrollBehavior
import app.di.providers3.DialogLauncher
import app.effects.SideEffectFlow
import app.effects.SideEffectHandler
import app.functions2.ErrorPlaceholderScreen
import app.host.FragmentHostLocal
import app.product.ProductsFiltersBottomSheet
import app.products.screen.FiltersAndCategories
import app.products.screen.ProductsScreenContent
import app.products.screen.SkeletonLayouts
import app.titlebar.TopBar
import app.titlebar.rememberTitleSlot
import app.topbar.SearchBarState
import app.topbar.TopBarNavigation
import app.ui.state.Effect
import app.ui.state.SearchState
import app.ui.state.UiEvent
import app.ui.util.putParcelableArgument
import x.P_2

@Composable
fun HandleSideEffects(sideEffects: SideEffectFlow<Effect>) {
    val fragmentManager = FragmentHostLocal.current
    SideEffectHandler(sideEffects) { effect ->
        val fm = fragmentManager.fragmentManager
        when (effect) {
            is Effect.MessageEffect -> {
                DialogLauncher().show(effect.message, fm)
            }
            is Effect.NavigationEffect -> {
                val filterSheet = ProductsFiltersBottomSheet()
                // The sheet gets the effect's navigation payload under the INIT_ARGS key; show is
                // called with a null tag.
                filterSheet.putParcelableArgument("INIT_ARGS", effect.navigation)
                filterSheet.show(fm, null)
            }
        }
    }
}
@Composable
fun productsContent(state: SearchState, onEvent: (UiEvent) -> Unit) {
    // The state's Saver lets rememberSaveable restore it after recreation; the initial values are
    // used only when nothing was saved.
    val scrollState = rememberSaveable(saver = CollapsingItemScrollState.Saver) {
        CollapsingItemScrollState(-Float.MAX_VALUE, 0f, 0f, false)
    }
    val flingBehavior = P_2.a()
    // Keyed on both values, so a new scroll state or fling behavior produces a new ScrollBehavior
    // rather than one holding old references.
    val plainScrollBehavior: ScrollBehavior = remember(scrollState, flingBehavior) {
        ScrollBehavior(scrollState, flingBehavior)
    }

    // The title slot receives the same ScrollBehavior the content uses, through a lambda, so both
    // follow one scroll state.
    val titleSlot = rememberTitleSlot(
        title = state.title,
        navigation = TopBarNavigation(
            popBackAction = state.previousScreenTitle,
            searchAction = null,
            navigation = { onEvent(UiEvent.OnBackClick) },
        ),
        search = SearchBarState(
            search = state.search,
            onSearchChanged = { query -> onEvent(UiEvent.OnQueryChanged(query)) },
            onSearch = { query -> onEvent(UiEvent.OnSearch(query)) },
            onClear = { onEvent(UiEvent.OnClearQuery) },
        ),
        scrollBehavior = { plainScrollBehavior },
    )
    // The title slot's connection is applied first, making it outer to the content behavior's
    // connection in the nested-scroll chain.
    val combinedModifier = Modifier
        .nestedScroll(titleSlot.scrollBehavior.connection)
        .nestedScroll(connection = plainScrollBehavior.connection)

    Column(modifier = combinedModifier) {
        TopBar(titleSlot)
        // Only Content passes the scroll behavior to its body; Empty shows filters and categories,
        // Error a retry placeholder, Loading skeletons.
        when (state) {
            is SearchState.Content -> {
                ProductsScreenContent(plainScrollBehavior, state, onEvent)
            }

            is SearchState.Empty -> {
                FiltersAndCategories(state, onEvent)
            }

            is SearchState.Error -> {
                ErrorPlaceholderScreen(
                    error = state.error,
                    onRetry = { onEvent(UiEvent.OnRetryClick) },
                )
            }

            is SearchState.Loading -> {
                SkeletonLayouts()
            }
        }
    }
}
