/*
 * Holds the auto-orders screen state and turns screen events into loads, status edits, analytics
 * and effects. It starts in Loading, loads once at construction, and then follows the repository's
 * order stream to keep the lists current. Each load ends in Content when orders exist,
 * Instructions when the list is empty, or Error on failure. Background work goes through launchJob
 * with a named job, and a failed status edit restores its item through an AutoOrdersLambda error
 * callback.
 */
package app.autoorder3

import androidx.lifecycle.viewModelScope
import analytics2.OrderDetailAction
import analytics2.OrderDetailTakeEvent
import app.analytics.keys.ScreenName
import autoorder2.AutoOrderComponent
import app.autoorder2.AutoOrderPattern
import app.autoorder5.AutoOrderEffect
import app.autoorder5.AutoOrderEvent
import app.autoorder5.AutoOrderViewState
import app.autoorder5.findTargetValue
import app.common.StableList
import app.autoorder6.AutoOrderViewStatus
import app.autoorder6.toAutoOrdersState
import app.base.viewmodel.BaseViewModel
import coroutines.id.JobPolicy as LaunchPolicy
import kotlinx.coroutines.flow.drop
import app.navigation.FlowSource
import app.placemark.ContextStringProvider
import app.screen.ScreenDependencies
import app.screens.AutoOrderScreenListener
import feature.info.model.InfoNavArgs
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.teldevex.petshop.R
import ru.teldevex.petshop.network.models.type.AutoOrderStatus

class AutoOrdersViewModel(
    dependencies: ScreenDependencies,
    private val repository: AutoOrderComponent,
    private val notifier: FlowSource,
    private val resources: ContextStringProvider
) : BaseViewModel<base.EmptyNavArgs, AutoOrderEvent, AutoOrderViewState, AutoOrderEffect>(
    AutoOrderViewState.Loading,
    dependencies
) {

    private val pendingAction = AutoOrderEvent.RefreshClick

    /** The screen's error bus, for its error handlers (AutoOrdersLambda, OrderDetailAction). */
    val errorHandler get() = dependencies.exceptionHandler

    init {
        fetchAutoOrders()
        // Order updates are ignored while the initial load is still in progress
        val filteredFlow = repository.navigator.observeOrder().drop(
            1
        ).filter { currentState !is AutoOrderViewState.Loading }
        // drop(1) skips the stream's first emission, and the filter holds back updates while the
        // state is Loading, including the reload after RefreshClick. Unlike fetchAutoOrders, an
        // empty list here yields Content with both lists empty, not Instructions.
        filteredFlow.onEach { newItems ->
            setCurrentState(AutoOrdersViewModel.buildLoadedState(this, newItems))
        }.launchIn(viewModelScope)
    }

    override fun handleAction(viewAction: AutoOrderEvent) {
        when (viewAction) {
            is AutoOrderEvent.RefreshClick -> {
                // Loading is set first so the placeholder shows during the reload and order-stream
                // updates wait until it ends.
                setCurrentState(AutoOrderViewState.Loading)
                fetchAutoOrders()
            }
            is AutoOrderEvent.ItemClick -> {
                with(viewAction) {
                    // Sends the clicked position with the fixed source label autoOrder.
                    dependencies.analytics.dispatch(
                        OrderDetailTakeEvent(
                            position,
                            "autoOrder"
                        )
                    )
                }
                // The listener cast is unchecked, so any other listener type throws
                // ClassCastException; the clicked position is passed on as the order id.
                with(notifier.listener as AutoOrderScreenListener) {
                    onOrderUpdated(
                        orderId = viewAction.position,
                        title = resources.getString(R.string.auto_orders)
                    )
                }
            }

            // Valid only while Instructions is shown: in any other state the cast throws
            // ClassCastException.
            AutoOrderEvent.ConnectionClick -> sendEffect(
                AutoOrderEffect.Navigation(
                    InfoNavArgs(
                        (currentState as AutoOrderViewState.Instructions).instructions,
                        null
                    )
                )
            )

            is AutoOrderEvent.ItemEdit -> launchJob(
                viewModelScope,
                "resume_auto_order_job",
                LaunchPolicy.SKIP,
                {
                    // The item's value is read from the current state when the job runs; if the
                    // edit fails, AutoOrdersLambda with kind 0 shows the error and marks that
                    // position inactive again.
                    repository.cartRepository.editAutoOrderStatus(viewAction.position, currentState.findTargetValue(viewAction.position), AutoOrderStatus.ACTIVE)
                },
                onError = AutoOrdersLambda(viewAction.position, 0, this)
            )

            is AutoOrderEvent.ItemToggle -> sendEffect(
                AutoOrderEffect.IndexSelected(viewAction.index)
            )

            is AutoOrderEvent.ItemRemove -> launchJob(
                viewModelScope,
                "register_purchase_job",
                LaunchPolicy.SKIP,
                {
                    repository.analytics.registerPurchase(currentState.findTargetValue(viewAction.index))
                },
                onError = OrderDetailAction(
                    this,
                    viewAction.index
                )
            )

            // Sent by the screen's LaunchedEffect, so a load is requested here as well as in init.
            AutoOrderEvent.StartScreenClick -> fetchAutoOrders()
        }
    }

    private fun fetchAutoOrders() {
        launchJob(
            viewModelScope,
            "fetch_auto_orders_job",
            LaunchPolicy.SKIP,
            block = {
                val autoOrder = with(repository) {
                    apiService()
                }
                if (autoOrder.isNotEmpty()) {
                    // A non-empty result becomes Content; an empty one falls back to the
                    // instructions fetched from the repository.
                    val state = AutoOrdersViewModel.buildLoadedState(
                        this@AutoOrdersViewModel,
                        autoOrder
                    )
                    setCurrentState(state)
                } else {
                    setCurrentState(
                        AutoOrderViewState.Instructions(
                            with(repository) {
                                instructionsUseCase.invoke()
                            }
                        )
                    )
                }
            },
            onError = { cause: Throwable ->
                setCurrentState(AutoOrderViewState.Error(cause))
                // A guest's (no session) error opens the login, as the Profile, Cart and More tabs' loads do; RefreshClick reloads after sign-in.
                errorHandler.showError(cause)
            }
        )
    }

    override fun getPendingAction(): AutoOrderEvent? {
        return this.pendingAction
    }

    override val category: ScreenName get() = ScreenName.AutoOrders

    companion object {
        const val NO_ID = 0

        /**
         * Splits orders by status, and patterns with any other status appear in neither list.
         * pages always holds both tabs, but isPagerVisible is true only when both lists have
         * items: 3 active and 0 inactive give false, while 3 and 1 give true.
         */
        fun buildLoadedState(
            viewModel: AutoOrdersViewModel,
            orders: List<AutoOrderPattern>
        ): AutoOrderViewState.Content {
            val active = orders.filter { pattern ->
                pattern.status == AutoOrderStatus.ACTIVE
            }
            val notActive = orders.filter { pattern ->
                pattern.status == AutoOrderStatus.NOT_ACTIVE
            }
            return AutoOrderViewState.Content(
                isPagerVisible = notActive.isNotEmpty() && active.isNotEmpty(),
                pages = listOf(AutoOrderViewStatus.Active, AutoOrderViewStatus.NotActive),
                active = StableList(active.map { pattern ->
                    pattern.toAutoOrdersState(viewModel.resources)
                }),
                notActive = StableList(notActive.map { pattern ->
                    pattern.toAutoOrdersState(viewModel.resources)
                })
            )
        }
    }
}
