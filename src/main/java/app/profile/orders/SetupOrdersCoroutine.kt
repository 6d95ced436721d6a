package app.profile.orders

import app.resources.ErrorType
import app.mapping.setClickAction
import app.ui.view.LoadStateHandler
import androidx.core.view.doOnLayout
import kotlinx.coroutines.flow.collect
import ru.teldevex.petshop.R

/**
 * Suspends for as long as the caller's scope lives, because collecting ordersFlow never completes
 * on its own; launch it from a lifecycle-bound scope.
 */
suspend fun OrdersTabFragment.setupOrders() {

    // The load-state listener is registered before collection starts, so the very first refresh
    // state already reaches these callbacks.
    ordersAdapter.addLoadStateListener(
        LoadStateHandler(
            onEmpty = this::showNotFoundLayout,
            onError = this::handleError,
            onLoading = { binding.stateView.showChildWithId(R.id.ordersRecycler) },
            adapter = ordersAdapter,
            onContent = this::showRecycler,
        )
    )

    viewModel.ordersFlow.collect { data ->
        ordersAdapter.submitData(data)
    }
}

private fun OrdersTabFragment.handleError(e: Throwable) {
    viewModel.handleAction(OrdersAction.HandleError(e))
    binding.stateView.showChildWithId(R.id.errorLayout)
    // Adds an observer every time an error is shown, so repeated errors stack observers on the
    // same lifecycle owner.
    // left out (declared nowhere: ResultCollector; the base's messages are CitySelections): viewModel.messages.observe(viewLifecycleOwner, ResultCollector(this))
    with(binding.myOrdersError) {
        ErrorType.from(e).run {
            titleView.setText(titleRes)
            messageView.setText(messageRes)
            iconView.setImageResource(iconRes)
        }
        helpButton.bindButtonAction(OrdersAction.Idle)
        // retry() re-runs only the failed paging load instead of rebuilding the whole pager.
        retryButton.setClickAction { ordersAdapter.retry() }
    }
}

private fun OrdersTabFragment.showNotFoundLayout() {
    binding.stateView.showChildWithId(R.id.notFoundOrders)

    val title = when ((args as OrdersTabArgs).type) {
        OrdersTabType.ALL, OrdersTabType.ACTIVE, OrdersTabType.COMPLETED -> R.string.text_active_orders_not_found
        OrdersTabType.CANCELED -> R.string.text_canceled_orders_not_found
        // Only the planned tab swaps the illustration; the other tabs keep whatever image the
        // layout already holds.
        OrdersTabType.PLANNED -> {
            binding.notFoundOrders.infoView.setImageResource(R.drawable.img_planned_orders_no)
            R.string.text_planned_orders_not_found
        }
    }

    binding.notFoundOrders.apply {
        titleView.text = getString(title)
        startShopButton.bindButtonAction(OrdersAction.Dismiss)
    }
}

private fun OrdersTabFragment.showRecycler() {
    binding.stateView.showChildWithId(R.id.ordersRecycler)

    // Give the recycler the state view's height before it is measured.
    // once the state view is laid out: a remade view's loaded list comes first, and its height 0 hid the rows.
    binding.stateView.doOnLayout { binding.ordersRecycler.run {
        // layoutParams is read, changed and assigned back, because assigning it is what requests a
        // new layout pass.
        val params = layoutParams
        params.height = binding.stateView.height
        layoutParams = params
    } }
}
