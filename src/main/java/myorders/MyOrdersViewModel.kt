package myorders

import app.analytics.keys.ScreenName
import app.di3.AppComponent
import app.ui.screens.BaseTopBarViewModel
import app.ui.screens.Dependencies
import androidx.lifecycle.viewModelScope
import components.ComponentStore
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import feature.profile.domain.GetCategoriesUseCase
import feature.profile.domain.GetOrdersUseCase
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

class MyOrdersViewModel @AssistedInject constructor(
    @Assisted private val args: MyOrdersNavArgs,
    private val coordinator: MyOrdersDependencies,
    private val getOrdersUseCase: GetOrdersUseCase,
    private val getCategoriesUseCase: GetCategoriesUseCase
) : BaseTopBarViewModel<OrdersState, MyOrdersAction>(OrdersState.Idle) {

    override val topBarState: Dependencies = Dependencies()
    override val refreshAction: MyOrdersAction = MyOrdersAction.Retry
    override val category: ScreenName = ScreenName.Orders

    init {
        // The returned value is cast to AppComponent, so construction throws if the lookup yields
        // null or another type.
        val component = ComponentStore.find(object : (Any) -> Boolean {
            override fun invoke(component: Any): Boolean = component is AppComponent

            override fun toString(): String = AppComponent::class.java.simpleName
        }) as AppComponent
        // This fills topBarState before the first load starts.
        component.injectDeliveryScreen(topBarState)

        // Loading starts as soon as the view model is created, with no action from the view.
        getOrdersInfo()

        // The navigator flow is collected in viewModelScope, so collection stops when the view
        // model is cleared.
        coordinator
            .myOrdersBackToMoreCoordinator
            .getNavigator()
            .launchIn(viewModelScope)
    }

    override fun dispatch(action: MyOrdersAction) {
        // The action is submitted to the processor first, before the navigation side effects
        // below.
        super.dispatch(action)

        when (action) {
            MyOrdersAction.BackToMore -> coordinator.router.navigateBack()
            MyOrdersAction.StartShopping -> coordinator.profileFlowCoordinator.start()
            MyOrdersAction.Retry -> getOrdersInfo()
            is MyOrdersAction.OpenCategory -> viewModelScope.launch {
                coordinator.profileFlowCoordinator.openCategory(action.categoryInfo)
            }
            else -> Unit
        }
    }

    override fun handleError(error: Throwable, debouncePeriod: Boolean) {
        // debouncePeriod from the caller is ignored and false is always passed. The Error state
        // then replaces Loading.
        super.handleError(error, false)
        stateLiveData.i(OrdersState.Error(error))
    }

    private fun getOrdersInfo() {
        viewModelScope.launch(errorHandler) {
            // Loading is published first, so Retry shows progress again after an Error.
            stateLiveData.i(OrdersState.Loading)

            // Only the first page of up to 20 orders is requested. The branch below depends only
            // on total.
            val ordersInfo = getOrdersUseCase(startId = 1, limit = 20, statuses = null)

            when {
                // A total of zero, or below, takes the empty branch instead.
                ordersInfo.totalCount > 0 -> {
                    stateLiveData.i(
                        OrdersState.ShowOrdersContent(
                            ordersData = ordersInfo,
                            selectedPage = args.selectedPage
                        )
                    )
                }
                else -> {
                    // Categories are requested only when there are no orders.
                    val shopCategories = getCategoriesUseCase()
                    stateLiveData.i(
                        OrdersState.ShowEmptyOrdersContent(
                            categories = shopCategories
                        )
                    )
                }
            }
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(args: MyOrdersNavArgs): MyOrdersViewModel
    }
}
