package myorders

import app.analytics.keys.ScreenName
// left out (app.di3.AppComponent out for good: another version's profile graph): import app.di3.AppComponent
import app.di5.ApplicationComponentImpl
import app.lifecycle.ComponentHolder
import app.ui.screens.BaseTopBarViewModel
import app.ui.screens.Dependencies
import androidx.lifecycle.viewModelScope
// left out (app.di3.AppComponent out for good: another version's profile graph): import app.lifecycle.ComponentStore
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import feature.profile.domain.GetCategoriesUseCase
import feature.profile.domain.GetOrdersUseCase
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class MyOrdersViewModel @AssistedInject constructor(
    @Assisted private val args: MyOrdersNavArgs,
    private val coordinator: MyOrdersDependencies,
    private val getOrdersUseCase: GetOrdersUseCase,
    private val getCategoriesUseCase: GetCategoriesUseCase
) : BaseTopBarViewModel<OrdersState, MyOrdersAction>(OrdersState.Idle) {

    override val topBarState: Dependencies = Dependencies()
    override val action: MyOrdersAction = MyOrdersAction.Retry
    override val category: ScreenName = ScreenName.Orders

    init {
        // The returned value is cast to AppComponent, so construction throws if the lookup yields
        // null or another type.
        // left out (app.di3.AppComponent out for good: another version's profile graph): val component = ComponentStore.find(object : (Any) -> Boolean {
        // left out (app.di3.AppComponent out for good: another version's profile graph):     override fun invoke(component: Any): Boolean = component is AppComponent
        // left out (app.di3.AppComponent out for good: another version's profile graph):
        // left out (app.di3.AppComponent out for good: another version's profile graph):     override fun toString(): String = AppComponent::class.java.simpleName
        // left out (app.di3.AppComponent out for good: another version's profile graph): }) as AppComponent
        // This fills topBarState before the first load starts.
        // left out (app.di3.AppComponent out for good: another version's profile graph): component.injectDeliveryScreen(topBarState)
        ComponentHolder.get<ApplicationComponentImpl>().injectDeliveryScreen(topBarState)

        // Loading starts as soon as the view model is created, with no action from the view.
        getOrdersInfo()

        // The navigator flow is collected in viewModelScope, so collection stops when the view
        // model is cleared.
        coordinator
            .myOrdersBackToMoreCoordinator
            .observeBackToFirstScreen()
            .onEach { dispatch(MyOrdersAction.BackToMore) }
            .launchIn(viewModelScope)
    }

    override fun dispatch(action: MyOrdersAction) {
        // The action is submitted to the processor first, before the navigation side effects
        // below.
        super.dispatch(action)

        when (action) {
            MyOrdersAction.BackToMore -> coordinator.router.sendPing()
            MyOrdersAction.StartShopping -> coordinator.profileFlowCoordinator.selectDefaultTab()
            MyOrdersAction.Retry -> getOrdersInfo()
            is MyOrdersAction.OpenCategory -> viewModelScope.launch {
                coordinator.profileFlowCoordinator.openCategoriesMap(action.categoryInfo)
            }
            else -> Unit
        }
    }

    override fun handleError(error: Throwable, debouncePeriod: Boolean) {
        // debouncePeriod from the caller is ignored and false is always passed. The Error state
        // then replaces Loading.
        super.handleError(error, false)
        stateLiveData.setValue(OrdersState.Error(error))
    }

    private fun getOrdersInfo() {
        viewModelScope.launch(coroutineExceptionHandler) {
            // Loading is published first, so Retry shows progress again after an Error.
            stateLiveData.setValue(OrdersState.Loading)

            // Only the first page of up to 20 orders is requested. The branch below depends only
            // on total.
            val ordersInfo = getOrdersUseCase(startId = 1, limit = 20, statuses = null)

            when {
                // A total of zero, or below, takes the empty branch instead.
                ordersInfo.totalCount > 0 -> {
                    stateLiveData.setValue(
                        OrdersState.ShowOrdersContent(
                            ordersData = ordersInfo,
                            selectedPage = args.selectedPage
                        )
                    )
                }
                else -> {
                    // Categories are requested only when there are no orders.
                    val shopCategories = getCategoriesUseCase()
                    stateLiveData.setValue(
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
