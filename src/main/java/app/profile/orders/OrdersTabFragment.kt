package app.profile.orders

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import actions.DataCompletionAction
import adapters.MyOrdersAdapter
import app.order.history.ProgressLoadStateAdapter as OrdersLoadStateAdapter
import adapters.notifyItemsChanged
import base.BaseFragment
import bindings.viewBinding
import databinding.FragmentMyOrdersTabBinding
import app.ui.click.MultiCaseFunction
import delegates.SingleLiveEventDelegate
import soltatro.ComponentsHolder
import fragmentargs.putArguments
import items.toItemList
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import checkout.model.UpcomingOrder
import observers.AdapterLifecycleObserver
import payloads.StatePayload
import app.pickup3.PickupDialogs
import profiledi.OrdersComponent

class OrdersTabFragment :
    BaseFragment<OrdersTabArgs, OrdersTabState, OrdersAction, OrdersTabViewModel>
        (R.layout.fragment_my_orders_tab) {

    private val binding by viewBinding(FragmentMyOrdersTabBinding::bind)
    /**
     * Adapter is created through the delegate with createAdapter and bound to the recycler via
     * listProvider.
     */
    private val ordersAdapter by SingleLiveEventDelegate(
        fragment = this,
        onCreate = ::createAdapter,
        listProvider = ::recycler,
        false
    )

    @Inject
    lateinit var ordersRequestAction: DataCompletionAction<Boolean>
    @Inject
    lateinit var ordersNavigator: PickupDialogs
    override val viewModel by viewModels<OrdersTabViewModel> {
        ViewModelProviderFactory { OrdersTabViewModel(args) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs in onAttach, before onCreate, because onCreate reads ordersRequestAction.
        ComponentsHolder.findComponent<OrdersComponent>().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collected on the fragment's lifecycleScope rather than the view's, so completions are
        // seen while the view is destroyed.
        lifecycleScope.launch {
            ordersRequestAction.asFlow().collect { completed ->
                // Reloads the list only while the tab is not resumed
                if (!isResumed && completed) {
                    refreshAdapter()
                    // Cleared only after a refresh has been triggered by a completed request.
                    args.pendingOrderId = null
                }
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // The load-state footer wraps the adapter, so the recycler's adapter is a concat
            // adapter, not ordersAdapter itself.
            ordersRecycler.adapter = ordersAdapter.withLoadStateFooter(footer = OrdersLoadStateAdapter())
            ordersRecycler.addItemDecoration(
                MultiCaseFunction(ordersRecycler.context, R.dimen.padding_2X), -1
            )
            // Tied to viewLifecycleOwner so the observer goes away with the view; its callback
            // scrolls back to the top.
            viewLifecycleOwner.lifecycle.addObserver(
                AdapterLifecycleObserver(ordersAdapter) { ordersRecycler.scrollToPosition(0) }
            )
        }

        // collectLatest drops an unfinished submitData when a newer PagingData arrives.
        lifecycleScope.launchWhenStarted {
            viewModel.ordersFlow.collectLatest { ordersAdapter.submitData(it) }
        }
        // Single order updates patch loaded items in place, avoiding a full paging reload.
        viewModel.orders.observe(viewLifecycleOwner) { order -> submitOrderInAdapter(order) }
    }

    /**
     * Updates the loaded items matching [order] through [MyOrdersAdapter.notifyItemChanged]
     * with a payload instead of submitting new paging data.
     */
    private fun submitOrderInAdapter(order: UpcomingOrder) =
        ordersAdapter.notifyItemsChanged(order.toItemList()) { oldOrder, _, payload ->
            if (payload is StatePayload) {
                // Mutates the existing item's state, so the bound item reflects the new state
                // without replacing it.
                oldOrder.state = payload.state
            }
        }

    private fun refreshAdapter() {
        lifecycleScope.launch {
            // refresh() runs before submitData(PagingData.empty()), and submitData suspends inside
            // this coroutine.
            ordersAdapter.refresh()
            ordersAdapter.submitData(PagingData.empty())
        }
    }

    private fun createAdapter(): MyOrdersAdapter =
        MyOrdersAdapter(
            onDetailsClick = { order, title -> viewModel.dispatch(OrdersAction.DetailsButtonClick(order, title)) },
            onPayClick = { order -> viewModel.dispatch(OrdersAction.PayButtonClick(order, childFragmentManager)) },
            onRepeatClick = { order -> viewModel.dispatch(OrdersAction.RepeatOrder(order, childFragmentManager)) },
            onTrackingNumberClick = { url -> viewModel.dispatch(OrdersAction.TrackingNumberAction(url)) },
            onError = { error -> viewModel.dispatch(OrdersAction.HandleError(error)) },
            onReload = { viewModel.dispatch(OrdersAction.Reload) }
        )

    private val recycler: RecyclerView
        get() = binding.ordersRecycler


    companion object {
        fun newInstance(ordersArgs: OrdersTabArgs): OrdersTabFragment =
            OrdersTabFragment().apply { putArguments("INIT_ARGS", ordersArgs) }
    }
}
