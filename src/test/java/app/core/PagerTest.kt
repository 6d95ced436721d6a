package app.core

import app.core.Pager.LoadFailure
import app.core.Pager.Page
import app.core.Pager.Response
import app.core.Pager.State
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The paging the products list and the cart's suggestions rest on: which page is asked next, when paging stops,
 * how failures keep what was loaded, and that a reload drops a page still loading. Each loader call waits until the
 * test answers it.
 */
class PagerTest {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
    private val calls = mutableListOf<Pair<Int, CompletableDeferred<Pair<Page, Response<String>>>>>()
    private val pager = Pager<String>(scope, { index, _ ->
        CompletableDeferred<Pair<Page, Response<String>>>().also { calls += index to it }.await()
    })

    private fun answer(call: Int, totalCount: Int, vararg items: String) =
        calls[call].second.complete(Page(totalCount, items.size, calls[call].first) to Response(items.toList(), emptyMap()))

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun pagesAreAskedInTurnAppendedAndStopAtTheTotalCount() {
        pager.refresh()
        answer(0, totalCount = 3, "a", "b")
        pager.loadMore()
        assertTrue(pager.state.value is State.PageLoading)
        answer(1, totalCount = 3, "c")
        pager.loadMore()
        assertEquals(listOf(1, 2), calls.map { it.first })
        assertEquals(State.Data(Page(3, 2, 2), Response(listOf("a", "b", "c"), emptyMap())), pager.state.value)

        // An empty first page is an empty list, and loading more from it starts over at the first page
        pager.refresh()
        answer(2, totalCount = 0)
        assertEquals(State.Empty, pager.state.value)
        pager.loadMore()
        assertEquals(State.Loading, pager.state.value)
        assertEquals(1, calls.last().first)
    }

    @Test
    fun failuresKeepWhatWasLoadedAndARetryAsksTheSamePage() {
        pager.refresh()
        calls[0].second.completeExceptionally(IllegalStateException("first"))
        val first = pager.state.value as State.Error
        assertTrue(first.cause is LoadFailure.FirstPageFailed && first.response.items.isEmpty())
        pager.transformItems { it + "x" }
        assertEquals(first, pager.state.value)

        pager.refresh()
        answer(1, totalCount = 4, "a", "b")
        pager.loadMore()
        calls[2].second.completeExceptionally(IllegalStateException("next"))
        val next = pager.state.value as State.Error
        assertTrue(next.cause is LoadFailure.NewPageFailed)
        assertEquals(listOf("a", "b"), pager.getItems())
        pager.loadMore()
        assertEquals(listOf(1, 1, 2, 2), calls.map { it.first })

        // Back to showing the loaded items on an update
        calls[3].second.completeExceptionally(IllegalStateException("again"))
        pager.transformItems { it }
        assertEquals(State.Data(next.page, next.response), pager.state.value)
    }

    @Test
    fun aReloadDropsThePageStillLoading() {
        pager.refresh()
        answer(0, totalCount = 40, "a1", "a2")
        pager.loadMore()
        pager.refresh()
        answer(1, totalCount = 40, "old")
        assertEquals(State.Loading, pager.state.value)
        answer(2, totalCount = 40, "b1", "b2")
        assertEquals(listOf("b1", "b2"), pager.getItems())
    }
}
