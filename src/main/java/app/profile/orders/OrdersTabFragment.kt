package app.profile.orders

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import actionhandler.ComputationQualifier
import actionhandler.EventBroadcaster as DataCompletionAction
import app.order.history.OrdersAdapter as MyOrdersAdapter
import app.order.history.ProgressLoadStateAdapter as OrdersLoadStateAdapter
// left out (declared nowhere: notifyItemsChanged, toItemList, StatePayload): import adapters.notifyItemsChanged
import app.mvi.MviFragment as BaseFragment
import app.ui.binding.viewBinding
import databinding.FragmentMyOrdersTabBinding
// left out (declared nowhere: MultiCaseFunction): import app.ui.click.MultiCaseFunction
// left out (declared nowhere: SingleLiveEventDelegate): import delegates.SingleLiveEventDelegate
// left out (declared nowhere: soltatro.ComponentsHolder, profiledi.OrdersComponent; the root injects the fragment): import soltatro.ComponentsHolder
// left out (declared nowhere: fragmentargs.putArguments): import fragmentargs.putArguments
// left out (declared nowhere: toItemList): import items.toItemList
import app.di5.ApplicationComponentImpl
import app.lifecycle.ComponentHolder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import checkout.model.UpcomingOrder
import app.ui.view.LifecycleRegistration as AdapterLifecycleObserver // observers.AdapterLifecycleObserver
// left out (declared nowhere: StatePayload): import payloads.StatePayload
import app.pickup3.PickupDialogs
import app.pickup.PickupArgs
import javax.inject.Inject
// left out (declared nowhere: profiledi.OrdersComponent): import profiledi.OrdersComponent
import ru.teldevex.petshop.R

class OrdersTabFragment :
    BaseFragment<Parcelable, OrdersTabState, OrdersAction, OrdersTabViewModel>
        (R.layout.fragment_my_orders_tab) {

    internal val binding by viewBinding(FragmentMyOrdersTabBinding::bind)
    /**
     * Adapter is created through the delegate with createAdapter and bound to the recycler via
     * listProvider.
     */
    // left out (declared nowhere: SingleLiveEventDelegate): private val ordersAdapter by SingleLiveEventDelegate(
    // left out:     fragment = this,
    // left out:     onCreate = ::createAdapter,
    // left out:     listProvider = ::recycler,
    // left out:     false
    // left out: )
    internal val ordersAdapter by lazy(LazyThreadSafetyMode.NONE, ::createAdapter)

    lateinit var ordersRequestAction: DataCompletionAction<Boolean>
    // Set by the component's inject (its line waits above: ComponentsHolder, OrdersComponent declared nowhere).
    @Inject
    lateinit var ordersNavigator: PickupDialogs
    override val viewModel by viewModels<OrdersTabViewModel> {
        ViewModelProviderFactory { ComponentHolder.get<ApplicationComponentImpl>().ordersTabViewModel(args as OrdersTabArgs) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs in onAttach, before onCreate, because onCreate reads ordersRequestAction.
        // left out (declared nowhere: soltatro.ComponentsHolder, profiledi.OrdersComponent; the root injects the fragment): ComponentsHolder.findComponent<OrdersComponent>().inject(this)
        ComponentHolder.get<ApplicationComponentImpl>().inject(this) // the root's: ordersNavigator
        // The same channel My orders tells of its page changes on (ProfileComponentImpl's backgroundScheduler).
        ordersRequestAction = ComponentHolder.get<ApplicationComponentImpl>().broadcaster(ComputationQualifier::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collected on the fragment's lifecycleScope rather than the view's, so completions are
        // seen while the view is destroyed.
        lifecycleScope.launch {
            ordersRequestAction.observe().collect { completed ->
                // Reloads the list only while the tab is not resumed
                if (!isResumed && completed) {
                    refreshAdapter()
                    // Cleared only after a refresh has been triggered by a completed request.
                    (args as OrdersTabArgs).orders = null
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
            val recyclerView = ordersRecycler
            viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) recyclerView.adapter = null
            })
            // left out (declared nowhere: MultiCaseFunction): ordersRecycler.addItemDecoration(
            // left out:     MultiCaseFunction(ordersRecycler.context, R.dimen.padding_2X), -1
            // left out: )
            // Tied to viewLifecycleOwner so the observer goes away with the view; its callback
            // scrolls back to the top.
            viewLifecycleOwner.lifecycle.addObserver(
                AdapterLifecycleObserver(ordersAdapter) { ordersRecycler.scrollToPosition(0) }
            )
        }

        // collectLatest drops an unfinished submitData when a newer PagingData arrives.
        // on the view's scope: on the fragment's, each remade view added a collector, and their submits raced the refresh's empty list.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // One copy: setupOrders (SetupOrdersCoroutine.kt; LambdaDispatcher's case 1 launches it so) collects it and shows the load states.
            // viewModel.ordersFlow.collectLatest { ordersAdapter.submitData(it) }
            setupOrders()
        }
        // Single order updates patch loaded items in place, avoiding a full paging reload.
        // left out (declared nowhere: notifyItemsChanged, toItemList, StatePayload): viewModel.orders.observe(viewLifecycleOwner) { order -> submitOrderInAdapter(order) }
    }

    /**
     * Updates the loaded items matching [order] through [MyOrdersAdapter.notifyItemChanged]
     * with a payload instead of submitting new paging data.
     */
    /* left out (declared nowhere: notifyItemsChanged, toItemList, StatePayload)
    private fun submitOrderInAdapter(order: UpcomingOrder) =
        ordersAdapter.notifyItemsChanged(order.toItemList()) { oldOrder, _, payload ->
            if (payload is StatePayload) {
                // Mutates the existing item's state, so the bound item reflects the new state
                // without replacing it.
                oldOrder.state = payload.state
            }
        }
    */

    private fun refreshAdapter() {
        lifecycleScope.launch {
            // refresh() runs before submitData(PagingData.empty()), and submitData suspends inside
            // this coroutine.
            ordersAdapter.refresh()
            ordersAdapter.submitData(PagingData.empty())
        }
    }

    private fun createAdapter(): MyOrdersAdapter =
        // adapters.MyOrdersAdapter's callbacks (onDetailsClick, onPayClick, onRepeatClick, onTrackingNumberClick, onError,
        // onReload) under OrdersAdapter's names: its rows send pay as detailsAction and details as cancelAction.
        MyOrdersAdapter(
            phoneAction = {}, // the courier's phone: no handler in either version
            trackingNumberAction = { url, _ -> viewModel.dispatch(OrdersAction.TrackingNumberAction(url)) },
            addressAction = { carrierId, terminalId -> ordersNavigator.showPickupDialog(childFragmentManager, PickupArgs(carrierId, terminalId)) },
            detailsAction = { order -> viewModel.dispatch(OrdersAction.PayButtonClick(order, childFragmentManager)) },
            reorderAction = { order -> viewModel.dispatch(OrdersAction.RepeatOrder(order, childFragmentManager)) },
            cancelAction = { order -> viewModel.dispatch(OrdersAction.DetailsButtonClick(order, getString(R.string.my_orders_top_bar))) },
        )

    /** Clicks of [this] dispatch [action] (SetupOrdersCoroutine's empty and error states' buttons). */
    internal fun View.bindButtonAction(action: OrdersAction) = dispatchDebouncedClick(this, action)

    private val recycler: RecyclerView
        get() = binding.ordersRecycler


    companion object {
        fun newInstance(ordersArgs: OrdersTabArgs): OrdersTabFragment =
            OrdersTabFragment().apply { arguments = bundleOf("INIT_ARGS" to ordersArgs) }
    }
}
