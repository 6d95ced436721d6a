package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Pages through a list: each load request goes to the loader, and each result or failure becomes
 * an Action that changeState folds into a single State. Nothing is requested until refresh() is
 * called, and loadMore() does nothing while the state is still Loading.
 */
class Pager<I>(
    private val scope: CoroutineScope,
    private val loader: suspend (Int, Int) -> Pair<Page, Response<I>>,
    private val settings: Settings = Settings()
) {

    /**
     * Load requests are emitted from changeState and consumed by the collector started in init.
     */
    private val loadRequests = MutableSharedFlow<LoadPage>()

    private val stateFlow = MutableStateFlow<State<I>>(State.Loading)

    /** The paging state as the screens observe it. */
    val state: kotlinx.coroutines.flow.StateFlow<State<I>> get() = stateFlow

    init {
        loadRequests
            .distinctUntilChanged()
            // (the latest request only: a reload drops a page still loading, whose answer would be taken for its first page)
            .flatMapLatest {
                // The loader gets the requested page index and the page size; a thrown exception
                // becomes a PageLoadError inside this inner flow, so the outer collection keeps
                // running.
                flow { emit(loader(it.pageIndex, settings.pageSize)) }
                    .map<Pair<Page, Response<I>>, Action<I>> { Action.NewPageLoaded(it.first, it.second) }
                    .catch { emit(Action.PageLoadError(it)) }
            }
            .onEach(::changeState)
            .launchIn(scope)
    }

    /**
     * Works out the next state from the current state and the action, stores it, and only then
     * sends any load request it needs.
     */
    private fun changeState(action: Action<I>) {
        fun wrapState(state: State<I>): Pair<State<I>, LoadPage?> = state to null

        // Restart always drops what is shown and asks for the start page.
        val (newState, newRequest) = when (action) {
            is Action.Restart -> wrapState(State.Loading).copy(second = LoadPage(settings.startPage))
            is Action.LoadMore -> when (val state = stateFlow.value) {
                is State.Data -> {
                    // More is fetched only while fewer items are held than the page reports in
                    // total. For example, with 20 items, a total of 45, a step of 1 and
                    // settings.step of 1, this asks for page 2.
                    with(state.page) {
                        if (state.response.items.size < totalCount)
                            State.PageLoading(state.page, state.response) to LoadPage(step + settings.step)
                        else wrapState(state)
                    }
                }
                is State.Error -> {
                    // A failed later page still has page.step unchanged, so this asks again for
                    // the same index that failed.
                    with(state.page) {
                        if (state.response.items.size < totalCount)
                            State.PageLoading(state.page, state.response) to LoadPage(step + settings.step)
                        else wrapState(State.Data(state.page, state.response))
                    }
                }
                is State.Loading -> wrapState(state)
                is State.PageLoading -> wrapState(state)
                is State.Empty -> wrapState(State.Loading).copy(second = LoadPage(settings.startPage))
            }
            is Action.NewPageLoaded -> {
                // Results are applied only in the Loading or PageLoading state; in any other state
                // they are dropped.
                when (val state = stateFlow.value) {
                    is State.Loading ->
                        if (action.response.items.isEmpty()) {
                            // A first page with no items means the list is empty.
                            wrapState(State.Empty)
                        } else {
                            // A first page is kept exactly as the loader returned it, including
                            // its step.
                            wrapState(State.Data(action.page, action.response))
                        }
                    is State.PageLoading -> wrapState(
                        State.Data(
                            page = Page(
                                totalCount = action.page.totalCount,
                                size = state.page.size,
                                step = state.page.step + settings.step,
                            ),
                            response = state.response.copy(items = state.response.items + action.response.items)
                        )
                    )
                    else -> wrapState(state)
                }
            }
            is Action.PageLoadError -> {
                // A failure keeps any items already loaded and records whether the first page or a
                // later page failed. A repeated failure keeps the kind of failure it already had
                // and stores the new throwable.
                val nextState = when (val state = stateFlow.value) {
                    is State.Loading -> State.Error(
                        page = Page.EMPTY,
                        response = Response<I>(emptyList(), emptyMap()),
                        cause = LoadFailure.FirstPageFailed(action.error)
                    )
                    is State.PageLoading ->
                        State.Error(state.page, state.response, LoadFailure.NewPageFailed(action.error))
                    is State.Error -> State.Error(state.page, state.response,
                        when (state.cause) {
                            is LoadFailure.FirstPageFailed -> LoadFailure.FirstPageFailed(action.error)
                            is LoadFailure.NewPageFailed -> LoadFailure.NewPageFailed(action.error)
                        }
                    )
                    else -> state
                }
                // A failure never triggers a new request; only loadMore or refresh can retry.
                wrapState(nextState)
            }
            is Action.Update -> {
                // Applies the caller's transform to the held items. In the Loading and Empty
                // states there are no items, so nothing changes.
                when (val state = stateFlow.value) {
                    is State.PageLoading -> wrapState(
                        State.PageLoading(
                            page = state.page,
                            response = state.response.copy(items = action.transform(state.response.items))
                        )
                    )
                    is State.Data -> wrapState(
                        State.Data(
                            page = state.page,
                            response = state.response.copy(items = action.transform(state.response.items))
                        )
                    )
                    // A failed state that already holds loaded items goes back to showing them
                    is State.Error -> if (state.response.items.isEmpty() || state.page == Page.EMPTY)
                        // The transform itself is not run in either Error branch.
                        wrapState(state)
                    else
                        wrapState(State.Data(state.page, state.response))
                    else -> wrapState(state)
                }
            }
        }

        // The state is stored before the request is sent, so the loaded answer finds the Loading
        // or PageLoading state it needs.
        stateFlow.update { newState }

        // Emitting can suspend, so it runs in a new coroutine because this function is not
        // suspending.
        if (newRequest != null) scope.launch { loadRequests.emit(newRequest) }
    }

    fun refresh() {
        changeState(Action.Restart)
    }

    fun loadMore() {
        changeState(Action.LoadMore)
    }

    /**
     * Gives the items held in the current state, or an empty list while loading the first page or
     * when the list is empty.
     */
    fun getItems(): List<I> {
        return when (val state = stateFlow.value) {
            is State.Data -> state.response.items
            is State.Error -> state.response.items
            is State.PageLoading -> state.response.items
            else -> emptyList()
        }
    }

    /**
     * The transform receives the whole item list and returns the list that replaces it.
     */
    fun transformItems(transform: (List<I>) -> List<I>) {
        changeState(Action.Update(transform))
    }

    /**
     * Events that drive changeState, whether they come from callers or from the load flow.
     */
    sealed class Action<out T> {

        data class NewPageLoaded<T>(val page: Page, val response: Response<T>) : Action<T>()

        data class PageLoadError(val error: Throwable) : Action<Nothing>()

        data object Restart : Action<Nothing>() {
            override fun toString(): String = "Restart"
        }

        data class Update<T>(val transform: (List<T>) -> List<T>) : Action<T>()

        data object LoadMore : Action<Nothing>() {
            override fun toString(): String = "LoadMore"
        }
    }

    /**
     * Loading and Empty hold no items. PageLoading, Data and Error keep the items and page
     * gathered so far.
     */
    sealed class State<out T> {

        data class PageLoading<T>(
            val page: Page,
            val response: Response<T>
        ) : State<T>()

        data class Data<T>(
            val page: Page,
            val response: Response<T>
        ) : State<T>()

        data object Empty : State<Nothing>() {
            override fun toString(): String = "Empty"
        }

        data object Loading : State<Nothing>() {
            override fun toString(): String = "Loading"
        }

        data class Error<T>(
            val page: Page,
            val response: Response<T>,
            val cause: LoadFailure
        ) : State<T>()

    }

    /**
     * startPage is the index of the first request, and step is added to page.step to get each next
     * index.
     */
    data class Settings(
        val startPage: Int = 1,
        val pageSize: Int = 20,
        val step: Int = 1,
    )

    /**
     * Tells a failure with nothing loaded apart from a failure while appending to loaded items.
     */
    sealed class LoadFailure {
        data class FirstPageFailed(val throwable: Throwable) : LoadFailure()
        data class NewPageFailed(val throwable: Throwable) : LoadFailure()
    }

    // Compared by identity, so every request reaches the loader
    inner class LoadPage(val pageIndex: Int) {
        override fun toString(): String = "LoadPage(page = $pageIndex)"
    }

    /**
     * totalCount is compared with the number of items held, and step holds the index of the last
     * loaded page.
     */
    data class Page(
        val totalCount: Int,
        val size: Int,
        val step: Int,
    ) {
        companion object {
            /**
             * Stands in for the page when the first load fails; its total of zero allows no
             * further pages.
             */
            val EMPTY = Page(0, 0, 0)
        }
    }

    /**
     * When pages are appended, only items grows; addition keeps the values from the first loaded
     * page.
     */
    data class Response<out T>(
        val items: List<T>,
        val addition: Map<String, String>,
    )
}
