package app.cart8

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import callbacks.ActionDispatcher
import callbacks.ActionEmitter
import callbacks.ActionRelay
import app.cart10.CartAction
import app.cart10.CartViewState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import relays.ActionForwarder
import app.suggest.SuggestGridCallbacks
// left out (a preview sample, declared nowhere): import suggestgrid.suggestGridStateOf
// left out (a preview sample, declared nowhere): import suggestions.previewGoods

// Sample state built when the file class loads; nothing reads it.
// left out (a preview sample, declared nowhere): private val previewState = CartViewState.EmptyContent(suggestGridStateOf(previewGoods))

@Composable
fun EmptyCartScreenContent(state: CartViewState.EmptyContent, onAction: (CartAction) -> Unit) {
    val listState = rememberLazyListState()
    // Built once per composition; later changes to onAction do not reach these callbacks.
    val callbacks = remember {
        SuggestGridCallbacks(
            ActionDispatcher(3, onAction),
            ActionRelay(2, onAction),
            ActionEmitter(2, onAction),
            ActionForwarder(1, onAction)
        )
    }

    // With no grid state no effect runs, so no further pages are requested.
    if (state.suggestGridState != null) {
        // Requests the next suggestion page each time the list-state flag changes.
        LaunchedEffect(null) {
            // distinctUntilChanged drops repeated values, and collectLatest cancels a pending
            // handler when a newer value arrives.
            snapshotFlow(ListStateFlag(listState, 0))
                .distinctUntilChanged()
                .collectLatest { onAction(CartAction.FetchSuggestGridNextPage) }
        }
    }

    LazyColumn(
        state = listState,
        content = remember(state, onAction) { EmptyCartLazyContent(state, callbacks, onAction) }
    )
}
