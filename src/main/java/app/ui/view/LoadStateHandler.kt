package app.ui.view

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter

/**
 * A paged list's load-state listener (written from its caller, SetupOrdersCoroutine): the first page loading, its
 * error, an empty list (the source's [EmptyListException]) or the loaded rows of [adapter].
 */
class LoadStateHandler(
    private val onEmpty: () -> Unit,
    private val onError: (Throwable) -> Unit,
    private val onLoading: () -> Unit,
    private val adapter: PagingDataAdapter<*, *>,
    private val onContent: () -> Unit,
) : (CombinedLoadStates) -> Unit {

    override fun invoke(states: CombinedLoadStates) {
        when (val refresh = states.refresh) {
            is LoadState.Loading -> onLoading()
            is LoadState.Error -> if (refresh.error is EmptyListException) onEmpty() else onError(refresh.error)
            is LoadState.NotLoading -> onContent()
        }
    }
}
