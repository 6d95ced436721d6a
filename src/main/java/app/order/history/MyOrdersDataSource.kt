/*
 * Pages a user's orders for the Paging library, keyed by a 1-based page number with 20 orders per
 * request. When a first page was already fetched and passed in as initialItems, page 1 is served
 * from that list without a request; otherwise each page calls GetOrdersUseCase with the page as
 * startId. loadedCount adds up the orders handed out so far and is compared with totalCount to
 * decide whether a next key exists. An empty response becomes an EmptyListException error.
 */
package app.order.history

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.ui.view.EmptyListException
import checkout.model.UpcomingOrder
import feature.profile.domain.GetOrdersUseCase
import kotlin.coroutines.cancellation.CancellationException
import ru.teldevex.petshop.network.models.type.OrderStatusCode

class MyOrdersDataSource(
    private val getOrdersUseCase: GetOrdersUseCase,
    private var totalCount: Int,
    private val statuses: List<OrderStatusCode>,
    private val initialItems: List<UpcomingOrder>?,
) : PagingSource<Int, UpcomingOrder>() {

    /**
     * Starts at the size of the preloaded list, so later network pages add on top of it.
     */
    private var loadedCount: Int = initialItems?.size ?: 0

    override fun getRefreshKey(state: PagingState<Int, UpcomingOrder>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UpcomingOrder> {
        // A null key marks the first load and is treated as page 1.
        val page = params.key ?: 1

        return try {
            when {
                // если есть начальные orders — использовать их,
                // чтобы не делать дубль запроса на первой странице
                initialItems != null && page == 1 -> {
                    val isEndReached = loadedCount >= totalCount
                    LoadResult.Page(
                        data = initialItems,
                        prevKey = null,
                        nextKey = if (isEndReached) null else page + 1,
                    )
                }
                initialItems != null && page <= 1 ->
                    LoadResult.Error(EmptyListException())

                else ->
                    // стандартная загрузка
                    setupPagingOrders(page)
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown; any other Throwable is turned into a load error.
            if (e is CancellationException) throw e
            LoadResult.Error(e)
        }
    }

    private suspend fun setupPagingOrders(page: Int): LoadResult<Int, UpcomingOrder> {
        val ordersResult = getOrdersUseCase(
            startId = page,
            limit = 20,
            statuses = statuses
        )
        val items = ordersResult.orders
        // Only a network-loaded page 1 replaces totalCount; later pages keep the constructor value
        // or the one page 1 set.
        if (page == 1) totalCount = ordersResult.totalCount

        // An empty result, even on a later page, is returned as an EmptyListException error rather
        // than an empty Page.
        return if (items.isEmpty()) {
            LoadResult.Error(EmptyListException())
        } else {
            loadedCount += items.size
            // Example: totalCount 45, 20 per page: after page 2 loadedCount is 40, so nextKey is
            // 3; page 3 brings 5, 45 >= 45 gives nextKey null.
            LoadResult.Page(
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (loadedCount >= totalCount) null else page + 1,
                data = items
            )
        }
    }
}
