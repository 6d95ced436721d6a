/*
 * Runs the auto-order screen: it loads a pattern, its first order, the form data, the payment
 * options and the FAQ into one Content state, lets the user edit the schedule, time interval and
 * payment in dropdowns, and then saves or discards those edits. Screen events enter through
 * handleAction, which changes the immutable content with copy and mostly passes the result through
 * withDerivedState, so the floating button and the status button follow the edits. Schedule edits
 * also go into frequencyFlow, which asks for matching delivery dates after a one-second pause.
 * Network work runs in keyed launchJob calls whose failures go to handleError, and most finished
 * changes end with fetchAutoOrderContent, which shows Loading and rebuilds the screen from the
 * server. One bottom sheet state serves as the prompt for unsaved edits, stop and delete, and it
 * can hold a pending pull-to-refresh to run after a discard.
 */
package ru.midabex.app.feature_order.auto_order.screen

import actionhandler.EventSink
import actions.MainSuccess
import app.analytics.AnalyticsParams
import app.analytics.ParamsBuilder
import app.analytics.keys.SettingKey as DropType
import app.analytics.keys.ScreenName
import androidx.lifecycle.viewModelScope
import app.autoorder.state.FavoriteAction as ButtonsState
import app.autoorder.state.FavoriteAction.ChangeStatusButtonState
import app.autoorder.state.ChangeStatusButtonState as ChangeStatusState
import app.autoorder.state.DayOfMonthValue
import app.autoorder.state.BottomSheetState as DialogState
import app.autoorder.state.BottomSheetType as DialogType
import app.autoorder.state.QuestionState as FaqItem
import app.autoorder.state.PaymentValue as PaymentItem
import app.autoorder.state.PaymentState
import app.autoorder.viewmodel.PayButtonContinuation
import app.autoorder.state.BottomSheetAction as PendingAction
import app.autoorder.state.AutoOrderStatus as StatusAction
import app.autoorder.state.toDaysOfMonth as createDayOfMonthDropDown
import app.autoorder.state.toDayOfWeekState as createDayOfWeekDropDown
import app.autoorder.state.toPeriodWeekState as createPeriodWeekDropDown
import app.autoorder.state.toTimeIntervalsState as createTimeIntervalsDropDown
import app.base.viewmodel.BaseViewModel
import app.events.NavigationEffect
import app.events.OrderContentState
import app.events.OrderContentState.Companion.withRefreshing
import app.events.ScreenEvent
import coordinator.AutoOrderCoordinator
import errors.ErrorType
import events.AutoorderBottomsheetCancelEvent
import analytics2.AutoorderBottomsheetConfirmEvent
import events.AutoorderDeactivateEvent
import events.AutoorderDeleteEvent
import analytics2.AutoorderRestoreEvent
import events.AutoorderSaveEvent
import analytics2.CourierPhoneTakeEvent
import analytics2.DropListTakeEvent
import analytics2.OrderPayTakeEvent
import analytics2.SimpleEvent
import app.utils.buildNonEmptyEntries
import common.CartItemList
import app.autoorder7.AutoOrderInteractors
import app.autoorder7.FrequencyValue
import java.time.DayOfWeek
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.autoorder.viewmodel.AutoOrderNavArgs
import notices.Notice
import checkout.model.OrderActions
import app.order.payment.GetOrderDetailsCoroutine
import app.order.payment.SetPaymentTypeContinuation
import app.order.mapping2.toOrderReceipt
import mappers.CallCityArgsMapper
import ordermodels.toOrder
import app.products.args.ProductArgs as ProductCardArgs
import checkout.model.Product
import app.dropdown2.DropdownItem as DropDown
import ru.teldevex.petshop.network.models.error.ServerException
import ru.teldevex.petshop.network.models.type.AutoOrderStatus
import ru.teldevex.petshop.network.models.type.ContentBlockType
import ru.teldevex.petshop.network.models.type.FrequencyType
import ru.teldevex.petshop.network.models.request.EditAutoOrderBody
import ru.teldevex.petshop.network.models.response.FrequencyResponse
import app.screen.ScreenDependencies
import app.placemark.ContextStringProvider

/**
 * The state starts as Loading with an empty title, and only the Content variant carries editable
 * data. Most handlers do nothing while the state is Loading or any other variant.
 */
class AutoOrderViewModel(
    private val args: AutoOrderNavArgs,
    dependencies: ScreenDependencies,
    val autoOrderCoordinator: AutoOrderCoordinator,
    val autoOrderDepsManager: AutoOrderInteractors,
    @MainSuccess private val mainSuccessAction: EventSink<String>,
    private val resources: ContextStringProvider
) : BaseViewModel<AutoOrderNavArgs, ScreenEvent, OrderContentState, NavigationEffect>(
    initialState = OrderContentState.Loading(""),
    dependencies = dependencies
) {
    /**
     * Holds the latest schedule or interval pick to send for delivery dates. It starts as null,
     * which the collector filters out. A StateFlow does not emit a value equal by equals to its
     * current one, so picking an equal frequency again does not trigger another request.
     */
    private val frequencyFlow = MutableStateFlow<FrequencyValue?>(null)
    override val category: ScreenName = ScreenName.AutoOrder

    init {
        // Reloads whenever the observed order emits, but only while content is shown. During
        // Loading or an error state the emission is dropped, so it does not start a second load on
        // top of one that is running.
        autoOrderDepsManager.getAutoOrderFlowUseCase.observeOrder()
            .filter { getCurrentContent() != null }
            .onEach { fetchAutoOrderContent() }
            .launchIn(viewModelScope)
        // Starts the first load, which sets Loading at once, so early order emissions are filtered
        // out by the observer above.
        fetchAutoOrderContent()

        // For example, tapping days 3 and 10 within one second gives a single emission that holds
        // both days. collectLatest cancels a block that is still running when a newer value
        // arrives. An empty value list, for instance when every day is unselected, sends no
        // request.
        viewModelScope.launch {
            // Frequency changes are debounced before the matching dates are requested
            frequencyFlow
                .debounce(1000L)
                .filterNotNull()
                .collectLatest { frequency ->
                    if (frequency.values.isNotEmpty()) {
                        // The fixed key identifies this dates request among the screen's jobs.
                        // This block does not read what the use case returns, and a failure goes
                        // to handleError.
                        launchJob(
                            scope = viewModelScope,
                            key = "fetch_dates_frequency_job",
                            action = {
                                autoOrderDepsManager.getAutoOrderDeliveryDatesUseCase(
                                    args.autoOrderPatternId,
                                    arrayListOf(frequency)
                                )
                            },
                            onError = { handleError(it) }
                        )
                    }
                }
        }
    }

    /**
     * Each branch reads the current Content again, because earlier branches or finished jobs may
     * have replaced it.
     */
    override fun handleAction(action: ScreenEvent) {
        when (action) {
            is ScreenEvent.OnCalendarClick -> onCalendarClick(action.position)

            // When isActionEnabled is true, the dropdown stays closed and the save-changes sheet
            // appears instead. Otherwise selectDropDown toggles the day-of-month dropdown. The
            // payment, weekday, period and time-interval blocks below follow the same pattern.
            ScreenEvent.OnCalendarBlockClick -> {
                dependencies.analytics.track(DropListTakeEvent(DropType.DAY_MONTH))
                val content = getCurrentContent()
                if (content != null) {
                    if (content.isActionEnabled()) {
                        showSaveChangesDialog()
                    } else {
                        setCurrentState(content.selectDropDown(content.daysInMonth as DropDown))
                    }
                }
            }

            // Pull-to-refresh may become a save prompt rather than a reload, as refreshOrSave
            // decides.
            ScreenEvent.OnPullToRefresh -> refreshOrSave()

            is ScreenEvent.OnBackPressed -> onBackPressed(action.isCheckChanges)

            ScreenEvent.OnRetryLoadingClick -> fetchAutoOrderContent()

            is ScreenEvent.OnPaymentClick -> {
                val content = getCurrentContent()
                if (content != null) {
                    val payment = content.payment
                    // Only the option equal to the event's payment becomes selected, and if none
                    // is equal, no option stays selected. withDerivedState then recomputes the
                    // floating button from the new selection.
                    val items = payment.items.map { item -> item.copy(isSelected = item == action.payment) }
                    setCurrentState(withDerivedState(content.copy(payment = payment.copy(items = items))))
                }
            }

            ScreenEvent.OnPaymentBlockClick -> {
                dependencies.analytics.track(DropListTakeEvent(DropType.PAYMENT_TYPE))
                val content = getCurrentContent()
                if (content != null) {
                    if (content.isActionEnabled()) {
                        showSaveChangesDialog()
                    } else {
                        setCurrentState(content.selectDropDown(content.payment))
                    }
                }
            }

            is ScreenEvent.OnQuestionClick -> {
                // Unlike the block clicks, an FAQ entry opens even when edits are unsaved, and the
                // result passes through withDerivedState.
                dependencies.analytics.track(DropListTakeEvent(DropType.FAQ))
                val content = getCurrentContent()
                if (content != null) {
                    setCurrentState(withDerivedState(content.selectDropDown(action.question)))
                }
            }

            ScreenEvent.OnDayOfWeekBlockClick -> {
                dependencies.analytics.track(DropListTakeEvent(DropType.DAY_WEEK))
                val content = getCurrentContent()
                if (content != null) {
                    if (content.isActionEnabled()) {
                        showSaveChangesDialog()
                    } else {
                        setCurrentState(content.selectDropDown(content.dayOfWeek as DropDown))
                    }
                }
            }

            is ScreenEvent.OnDayOfWeekClick -> {
                val content = getCurrentContent()
                if (content != null) {
                    val dayOfWeek = content.dayOfWeek
                    val updatedDayOfWeek = if (dayOfWeek != null) {
                        // Position 0 maps to Monday and position 6 to Sunday. A position outside
                        // 0..6 makes DayOfWeek.of throw DateTimeException.
                        val week = DayOfWeek.of(action.position + 1)
                        val value = dayOfWeek.value
                        // Picking the day that is already selected keeps the same dropdown
                        // instance.
                        if (value.selectedValue == week) {
                            dayOfWeek
                        } else {
                            dayOfWeek.copy(value = value.copy(selectedValue = week))
                        }
                    } else {
                        null
                    }
                    setCurrentState(withDerivedState(content.copy(dayOfWeek = updatedDayOfWeek)))
                }
                // This reads the state just stored, so the frequency sent is the new selection.
                // For example, tapping position 6 stores SUNDAY and emits DAY_WEEK with the values
                // [0].
                val selectedDay = getCurrentContent()?.dayOfWeek?.value?.selectedValue
                if (selectedDay != null) {
                    // Sunday is sent as 0, the other days keep their ISO number
                    val day = if (selectedDay != DayOfWeek.SUNDAY) selectedDay.value else 0
                    frequencyFlow.value = FrequencyValue(
                        type = FrequencyType.DAY_WEEK,
                        values = listOf(day)
                    )
                }
            }

            ScreenEvent.OnPeriodWeekBlockClick -> {
                dependencies.analytics.track(DropListTakeEvent(DropType.PERIOD_WEEK))
                val content = getCurrentContent()
                if (content != null) {
                    if (content.isActionEnabled()) {
                        showSaveChangesDialog()
                    } else {
                        setCurrentState(content.selectDropDown(content.periodWeek as DropDown))
                    }
                }
            }

            is ScreenEvent.OnPeriodWeekClick -> {
                val content = getCurrentContent()
                if (content != null) {
                    val periodWeek = content.periodWeek
                    val updatedPeriodWeek = if (periodWeek != null) {
                        val value = periodWeek.value
                        // The position indexes the dropdown's own value list, so it must be within
                        // its bounds or the list access throws.
                        val period = value.values[action.position]
                        val newPeriodWeek = if (value.selectedValue == period) {
                            periodWeek
                        } else {
                            periodWeek.copy(value = value.copy(selectedValue = period))
                        }
                        // Unlike the weekday branch, the frequency is pushed before the state is
                        // stored, and it carries the single picked period.
                        frequencyFlow.value = FrequencyValue(
                            type = FrequencyType.PERIOD_WEEK,
                            values = listOf(newPeriodWeek.value.values[action.position])
                        )
                        newPeriodWeek
                    } else {
                        null
                    }
                    setCurrentState(withDerivedState(content.copy(periodWeek = updatedPeriodWeek)))
                }
            }

            ScreenEvent.OnTimeIntervalsBlockClick -> {
                dependencies.analytics.track(DropListTakeEvent(DropType.TIME_INTERVALS))
                val content = getCurrentContent()
                if (content != null) {
                    if (content.isActionEnabled()) {
                        showSaveChangesDialog()
                    } else {
                        setCurrentState(content.selectDropDown(content.timeIntervals as DropDown))
                    }
                }
            }

            is ScreenEvent.OnTimeIntervalsClick -> {
                val content = getCurrentContent()
                if (content != null) {
                    // This is a var because the selection is replaced only when the picked
                    // interval differs from the current one.
                    var timeIntervals = content.timeIntervals
                    if (timeIntervals != null) {
                        val value = timeIntervals.value
                        val interval = value.values[action.position]
                        if (value.selectedValue != interval) {
                            timeIntervals = timeIntervals.copy(value = value.copy(selectedValue = interval))
                        }
                        // An interval without an id ends handleAction here, before the state below
                        // is stored. In that case neither the new selection nor a frequency is
                        // applied.
                        val intervalId = value.values[action.position].id ?: return
                        // Time-interval requests carry a null type and only the interval id.
                        frequencyFlow.value = FrequencyValue(
                            type = null,
                            values = listOf(intervalId)
                        )
                    }
                    setCurrentState(withDerivedState(content.copy(timeIntervals = timeIntervals)))
                }
            }

            ScreenEvent.ToCallCenterBottomSheet -> {
                dependencies.analytics.track(SimpleEvent("autoorder.contact.us.take"))
                // The city lookup suspends, so it runs in a job. The city, or the default city,
                // becomes the call-center sheet arguments.
                launchJob(
                    scope = viewModelScope,
                    key = "on_call_center_job",
                    action = {
                        sendEffect(NavigationEffect.ToCallCenterBottomSheet(CallCityArgsMapper.toCallCityArgs(autoOrderDepsManager.getLocationInteractor.getLocation().cityOrDefault)))
                    }
                )
            }

            is ScreenEvent.OnPhoneClick -> {
                dependencies.analytics.track(CourierPhoneTakeEvent())
                sendEffect(NavigationEffect.CallToPhoneNumber(action.phone))
            }

            is ScreenEvent.OnTrackingNumberClick -> sendEffect(NavigationEffect.CopyToBuffer(action.trackingNumber))

            // Acts on the button type that withDerivedState computed: Save, Pay or Resume.
            ScreenEvent.OnFloatingButtonClick -> {
                val buttons = getCurrentContent()?.floatingButtonState
                if (buttons != null) {
                    when (buttons.type) {
                        ChangeStatusButtonState.Save -> {
                            val patternId = getCurrentContent()?.pattern?.id
                            val content = getCurrentContent()
                            // Reports which dropdown was open at save time, taking the first open
                            // one in this order: payment, FAQ, weekday, day of month, period, time
                            // interval. If none is open, dropType is null.
                            val dropType = if (content != null) {
                                when {
                                    content.payment.isOpen -> DropType.PAYMENT_TYPE
                                    content.questions?.any { it.isOpen } == true -> DropType.FAQ
                                    content.dayOfWeek?.isOpen == true -> DropType.DAY_WEEK
                                    content.daysInMonth?.isOpen == true -> DropType.DAY_MONTH
                                    content.periodWeek?.isOpen == true -> DropType.PERIOD_WEEK
                                    content.timeIntervals?.isOpen == true -> DropType.TIME_INTERVALS
                                    else -> null
                                }
                            } else {
                                null
                            }
                            val params = ParamsBuilder()
                            params.putNumber(patternId, "patternId")
                            params.putString("dropType", dropType?.key)
                            dependencies.analytics.track(
                                AutoorderSaveEvent("autoorder.save.take", AnalyticsParams(params.params.toMap()))
                            )
                            // The content is read when the job runs, not at the tap. The reload
                            // afterwards replaces the screen with Loading and fresh server data,
                            // which also clears the local selections.
                            launchJob(
                                scope = viewModelScope,
                                key = "save_changes_job",
                                action = {
                                    getCurrentContent()?.let { saveChanges(it) }
                                    fetchAutoOrderContent()
                                },
                                onError = { handleError(it) }
                            )
                        }

                        ChangeStatusButtonState.Pay -> {
                            val payment = getCurrentContent()?.order?.payment
                            // Paying needs both the order and its current payment; if either is
                            // missing, the tap does nothing.
                            if (payment != null) {
                                val order = getCurrentContent()?.order
                                if (order != null) {
                                    val orderType = getCurrentContent()?.order?.orderType?.jsonValue
                                    val orderId = order.id
                                    dependencies.analytics.track(
                                        OrderPayTakeEvent(orderId, payment.code, orderType)
                                    )
                                    // PayButtonContinuation gets this view model, the order's
                                    // payment and the order id. The screen reloads only if that
                                    // call returns without throwing.
                                    launchJob(
                                        scope = viewModelScope,
                                        key = "on_pay_button_clicked_job",
                                        action = {
                                            PayButtonContinuation(this@AutoOrderViewModel, payment, orderId)() // (the merged body of autoOrderDepsManager.paymentUseCase.pay(orderId, payment), declared nowhere)
                                            fetchAutoOrderContent()
                                        },
                                        onError = { handleError(it) }
                                    )
                                }
                            }
                        }

                        // Resuming reuses the status-change path with ACTIVE, which reloads the
                        // screen when the server confirms ACTIVE.
                        ChangeStatusButtonState.Resume -> {
                            val patternId = getCurrentContent()?.pattern?.id
                            val orderType = getCurrentContent()?.order?.orderType?.jsonValue
                            dependencies.analytics.track(AutoorderRestoreEvent(patternId, orderType))
                            onChangeAutoOrderStatus(AutoOrderStatus.ACTIVE)
                        }
                    }
                }
            }

            ScreenEvent.OnStartScreen -> {
                val content = getCurrentContent()
                // Refreshes only the pattern, and only when there are no user selections, so this
                // refresh does not run while edits are pending. The rest of the content stays as
                // it was.
                if (content != null && !content.hasSelection()) {
                    launchJob(
                        scope = viewModelScope,
                        key = "fetch_auto_order_pattern_details_job",
                        action = {
                            val autoOrder = autoOrderDepsManager.getAutoOrderPatternDetailsUseCase.getPatternDetails(args.autoOrderPatternId)
                            getCurrentContent()?.let { setCurrentState(withDerivedState(it.copy(pattern = autoOrder))) }
                        }
                    )
                }
            }

            ScreenEvent.OnDismissBottomSheetRequest -> resetEditing()

            is ScreenEvent.OnSaveChanges -> {
                // Confirming saves the current content and reloads. Cancelling restores every
                // selection to its default and hides the sheet.
                val isConfirmed = action.isSave
                val event = if (isConfirmed) {
                    AutoorderBottomsheetConfirmEvent(getCurrentContent()?.pattern?.id)
                } else {
                    AutoorderBottomsheetCancelEvent(getCurrentContent()?.pattern?.id)
                }
                dependencies.analytics.track(event)
                if (isConfirmed) {
                    launchJob(
                        scope = viewModelScope,
                        key = "save_changes_job",
                        action = {
                            getCurrentContent()?.let { saveChanges(it) }
                            fetchAutoOrderContent()
                        },
                        onError = { handleError(it) }
                    )
                } else {
                    // The pending action is read before the state is replaced below, because the
                    // reset sets the sheet's action to null.
                    val afterAction = getCurrentContent()?.bottomSheetState?.action
                    val content = getCurrentContent()
                    if (content != null) {
                        val dayOfWeek = content.dayOfWeek?.let {
                            it.copy(value = it.value.copy(selectedValue = it.value.defaultValue))
                        }
                        val periodWeek = content.periodWeek?.let {
                            it.copy(value = it.value.copy(selectedValue = it.value.defaultValue))
                        }
                        // Each day of month ends up selected exactly when it was selected by
                        // default.
                        val daysInMonth = content.daysInMonth?.let {
                            it.copy(values = it.values.map { day ->
                                DayOfMonthValue(day.value, day.isDefault, day.isDefault)
                            })
                        }
                        val timeIntervals = content.timeIntervals?.let {
                            it.copy(value = it.value.copy(selectedValue = it.value.defaultValue))
                        }
                        val payment = content.payment
                        // buildState marked the option matching the order's payment as default, so
                        // this selects it again.
                        val paymentItems = payment.items.map { it.copy(isSelected = it.isDefault) }
                        setCurrentState(
                            withDerivedState(
                                content.copy(
                                    daysInMonth = daysInMonth,
                                    dayOfWeek = dayOfWeek,
                                    periodWeek = periodWeek,
                                    payment = payment.copy(items = paymentItems),
                                    timeIntervals = timeIntervals,
                                    bottomSheetState = DialogState(isVisible = false, action = null)
                                )
                            )
                        )
                    }
                    // The sheet is closed, so the screen name goes back to AutoOrder.
                    dependencies.currentScreenParameterProvider.filterType = ScreenName.AutoOrder
                    // A discard that began with a pull-to-refresh continues with refreshOrSave on
                    // the reset state.
                    when (afterAction) {
                        null -> Unit
                        PendingAction.PULL_TO_REFRESH -> refreshOrSave()
                    }
                    dependencies.notifier.show(Notice.ChangesDiscarded, true)
                }
            }

            // Keeping the auto-order only closes the sheet, and the analytics call reports it as a
            // cancel.
            ScreenEvent.OnKeepAutoOrderClick -> {
                val patternId = getCurrentContent()?.pattern?.id
                dependencies.analytics.track(AutoorderBottomsheetCancelEvent(patternId))
                resetEditing()
            }

            // The ids and title come from the content at tap time. After deletion the screen
            // leaves through the coordinator without reloading.
            ScreenEvent.OnDeleteAutoOrderClick -> {
                val content = getCurrentContent()
                if (content != null) {
                    dependencies.analytics.track(AutoorderBottomsheetConfirmEvent(content.pattern.id))
                    launchJob(
                        scope = viewModelScope,
                        key = "delete_auto_order_job",
                        action = {
                            autoOrderDepsManager.deleteAutoOrderUseCase.deleteAutoOrder(content.pattern.title, content.pattern.id, content.order.id)
                            autoOrderCoordinator.orderCoordinator.onBackPressed()
                        },
                        onError = { handleError(it) }
                    )
                }
            }

            // Stopping sends NOT_ACTIVE, and the screen leaves when the server answers NOT_ACTIVE
            // or DELETED.
            ScreenEvent.OnStopAutoOrderClick -> {
                val patternId = getCurrentContent()?.pattern?.id
                dependencies.analytics.track(AutoorderBottomsheetConfirmEvent(patternId))
                onChangeAutoOrderStatus(AutoOrderStatus.NOT_ACTIVE)
            }

            is ScreenEvent.OnChangeStatusBottomSheet -> requestStopOrDelete(action.type)

            is ScreenEvent.OnProductClick -> {
                // Falls back to an empty title when no content is shown.
                val previousScreenTitle = getCurrentContent()?.previousScreenTitle ?: ""
                val productArgs = ProductCardArgs(previousScreenTitle, action.productId, action.brandName)
                autoOrderCoordinator.productCoordinator.openProduct(productArgs)
            }
        }
    }

    /**
     * Switching to Loading drops any unsaved selections held in the current content. buildState
     * does the rebuild, and any failure there, including a ServerException rethrown by
     * loadOrderActions, goes to handleError.
     */
    fun fetchAutoOrderContent() {
        dependencies.currentScreenParameterProvider.filterType = ScreenName.AutoOrder

        setCurrentState(
            OrderContentState.Loading(
                previousScreenTitle = args.previousScreenTitle
            )
        )

        launchJob(
            scope = viewModelScope,
            key = "fetch_auto_order_job",
            action = {
                setCurrentState(buildState())
            },
            onError = { handleError(it) }
        )
    }

    /**
     * Returns null for any state other than Content, and the handlers use that null to check
     * whether data has loaded.
     */
    fun getCurrentContent(): OrderContentState.Content? = currentState as? OrderContentState.Content

    suspend fun loadFaqBlocks(cityUuid: String): List<FaqItem>? {
        // An empty city uuid skips the request. Any exception becomes null, so an FAQ failure
        // leaves the questions list null instead of failing the whole load.
        if (cityUuid.isEmpty()) return null
        return try {
            autoOrderDepsManager.getContentsInteractor
                .getContentsByCityUuid(arrayOf(ContentBlockType.AUTO_ORDER_FAQ), cityUuid)
                .let { CartItemList(it) }.buildNonEmptyEntries()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Only the NO_PAYMENT_METHODS server error becomes null. Other ServerExceptions are rethrown
     * and fail buildState, and exceptions that are not ServerException are not caught here.
     */
    suspend fun loadOrderActions(orderId: Int): List<OrderActions>? {
        return try {
            autoOrderDepsManager.getOrderActionsUseCase.getOrderActions(orderId)
        } catch (e: ServerException) {
            when (e.exceptionType) {
                ErrorType.NO_PAYMENT_METHODS -> null
                else -> throw e
            }
        }
    }

    /**
     * The ids come from the content captured when the call is made. Inside the job the screen is
     * first marked as refreshing, and then the status the server returns decides the next step.
     */
    fun onChangeAutoOrderStatus(status: AutoOrderStatus) {
        getCurrentContent()?.let { currentState ->
            launchJob(
                scope = viewModelScope,
                key = "on_change_auto_order_status_job",
                action = {
                    getCurrentContent()?.let {
                        setCurrentState(
                            withDerivedState(
                                it.withRefreshing(
                                    true
                                )
                            )
                        )
                    }

                    val response = autoOrderDepsManager.editAutoOrderStatusUseCase.editAutoOrderStatus(
                        autoOrderId = currentState.pattern.id,
                        orderId = currentState.order.id,
                        status = status
                    )
                    when (response.status) {
                        // A reactivated pattern reloads in place.
                        AutoOrderStatus.ACTIVE -> {
                            fetchAutoOrderContent()
                        }

                        // A stopped or deleted pattern closes the screen instead of reloading.
                        AutoOrderStatus.NOT_ACTIVE, AutoOrderStatus.DELETED -> {
                            autoOrderCoordinator.orderCoordinator.onBackPressed()
                        }
                    }
                },
                onError = { handleError(it) }
            )
        }
    }

    /**
     * Each choice logs its own analytics event and sets its own screen name, then shows the sheet
     * of the matching type. The sheet shows the pattern's informer and saved amount, which is 0
     * when there is no content. This state is stored without passing through withDerivedState.
     */
    fun requestStopOrDelete(action: StatusAction) {
        val dialogType = when (action) {
            StatusAction.STOP_AUTO_ORDER -> {
                val params = ParamsBuilder()
                params.putNumber(getCurrentContent()?.pattern?.id, "patternId")
                dependencies.analytics.track(
                    AutoorderDeactivateEvent("autoorder.deactivate.take", AnalyticsParams(params.params.toMap()))
                )
                dependencies.currentScreenParameterProvider.filterType = ScreenName.DeactivateAutoOrder
                DialogType.STOP_AUTO_ORDER
            }

            StatusAction.DELETE_AUTO_ORDER -> {
                val params = ParamsBuilder()
                params.putNumber(getCurrentContent()?.pattern?.id, "patternId")
                dependencies.analytics.track(
                    AutoorderDeleteEvent("autoorder.delete.take", AnalyticsParams(params.params.toMap()))
                )
                dependencies.currentScreenParameterProvider.filterType = ScreenName.DeleteAutoOrder
                DialogType.DELETE_AUTO_ORDER
            }
        }
        val currentState = getCurrentContent()
        if (currentState != null) {
            val informer = getCurrentContent()?.pattern?.informer
            val savedAmount = getCurrentContent()?.pattern?.savedAmount ?: 0
            setCurrentState(
                currentState.copy(
                    bottomSheetState = DialogState(
                        isVisible = true,
                        savedAmount = savedAmount,
                        informer = informer,
                        type = dialogType
                    )
                )
            )
        }
    }

    /**
     * Hides the sheet and clears its pending action but keeps its type and other fields. The
     * screen name returns to AutoOrder even when no content is shown.
     */
    fun resetEditing() {
        val commonState = this.currentState
        if (commonState is OrderContentState.Content) {
            setCurrentState(
                withDerivedState(
                    commonState.copy(bottomSheetState = commonState.bottomSheetState.copy(isVisible = false, action = null))
                )
            )
        }
        dependencies.currentScreenParameterProvider.filterType = ScreenName.AutoOrder
    }

    /**
     * With unsaved edits, a refresh becomes a save prompt that remembers PULL_TO_REFRESH, so a
     * discard in OnSaveChanges picks the refresh up again. Without edits it reloads straight away.
     */
    fun refreshOrSave() {
        val commonState = getCurrentContent()
        if (commonState != null && commonState.isActionEnabled()) {
            dependencies.currentScreenParameterProvider.filterType = ScreenName.SaveAutoOrderChanges

            val content = getCurrentContent()
            if (content != null) {
                setCurrentState(
                    withDerivedState(
                        content.copy(
                            bottomSheetState = DialogState(
                                isVisible = true,
                                action = PendingAction.PULL_TO_REFRESH,
                                type = DialogType.IS_SAVE_CHANGES
                            )
                        )
                    )
                )
            }
        } else {
            fetchAutoOrderContent()
        }
    }

    /**
     * Loads in sequence: the pattern details, the details of the pattern's first order through the
     * token manager, the form data keyed by the pattern id, and then the order actions, location
     * and FAQ. A throw at any step stops the build and reaches handleError through
     * fetchAutoOrderContent.
     */
    private suspend fun buildState(): OrderContentState.Content {
        val autoOrder = autoOrderDepsManager.getAutoOrderPatternDetailsUseCase.getPatternDetails(args.autoOrderPatternId)
        // The pattern must have at least one order, because first() throws NoSuchElementException
        // on an empty list.
        val orderId = autoOrder.orders.first().id

        val orderDetails = autoOrderDepsManager.ordersRepository.tokenManager
            .withToken(GetOrderDetailsCoroutine(autoOrderDepsManager.ordersRepository, orderId)::invoke)
        val order = orderDetails.toOrder()

        val formData = autoOrderDepsManager.getAutoOrderFormDataUseCase
            .invoke(orderId = args.autoOrderPatternId)

        // Order actions are requested only when the order can be paid. For example, a payable
        // order whose first action lists 3 options gives three choices and sets canChangePayment
        // to true. An order that cannot be paid offers only its own payment, or nothing if it has
        // none, and its payment cannot be changed.
        val orderActions = if (!orderDetails.canBePaid()) null else loadOrderActions(orderId)
        val paymentOptions = orderActions?.firstOrNull()?.paymentOptions ?:
            listOfNotNull(order.payment)

        val isActive = autoOrder.status == AutoOrderStatus.ACTIVE
        val canChangePayment = orderActions != null && paymentOptions.size > 1

        // A deleted pattern posts a success message and navigates back, but the build still
        // continues and returns content.
        if (autoOrder.status == AutoOrderStatus.DELETED) {
            mainSuccessAction.post(resources.getString(2131820696, autoOrder.title))
            autoOrderCoordinator.orderCoordinator.onBackPressed()
        }

        val previousScreenTitle = args.previousScreenTitle
        val selectedPayment = order.payment
        val paymentTitle = selectedPayment?.title ?: ""
        // An option is both selected and default when its id equals the order's payment id, so the
        // initial state shows no edit.
        val paymentItems = paymentOptions.map { option ->
            PaymentItem(
                option,
                option.id == selectedPayment?.id,
                option.id == selectedPayment?.id
            )
        }
        val payment = PaymentState(canChangePayment, false, paymentTitle, paymentItems)

        val cityUuid = autoOrderDepsManager.getLocationInteractor.getLocation().cityOrDefault.uuid // the user's city (the order's address carries no city uuid in this model)
        val faq = loadFaqBlocks(cityUuid)

        val products = CartItemList(orderDetails.products.map { product ->
            Product(product.id.toString(), product.image, product.quantity)
        })
        val deliveryLocation = orderDetails.receipt.toOrderReceipt().receiptInfo

        // Each schedule dropdown gets the form-data intervals of its own frequency type, plus the
        // order and whether the pattern is active.
        val daysInMonth = autoOrder.createDayOfMonthDropDown(
            formData.findIntervals(FrequencyType.DAY_MONTH), order, isActive
        )
        val dayOfWeek = createDayOfWeekDropDown(
            autoOrder, formData.findIntervals(FrequencyType.DAY_WEEK), order, isActive
        )
        val periodWeek = createPeriodWeekDropDown(
            autoOrder, formData.findIntervals(FrequencyType.PERIOD_WEEK), order, isActive
        )
        val timeIntervals = createTimeIntervalsDropDown(autoOrder, formData.timeIntervals, order, isActive)

        // The new content starts with default button, sheet and status-button states, which
        // withDerivedState fills in on return.
        val content = OrderContentState.Content(
            previousScreenTitle,
            false,
            order,
            autoOrder,
            daysInMonth,
            dayOfWeek,
            periodWeek,
            payment,
            faq?.let { CartItemList(it) },
            products,
            deliveryLocation,
            timeIntervals,
            ButtonsState(),
            DialogState(),
            ChangeStatusState()
        )
        return withDerivedState(content)
    }

    /**
     * Recomputes the floating button and the status button from the selections and the pattern
     * status. Call it after any content edit so the buttons stay in step with the edits.
     */
    fun withDerivedState(state: OrderContentState.Content): OrderContentState.Content {
        val isChanged = state.hasSelection()
        val autoOrder = state.pattern

        // Selections come first, then a waiting payment, then a stopped pattern. For example, a
        // NOT_ACTIVE pattern with a selection shows Save, and without one shows Resume. An ACTIVE
        // pattern with nothing pending shows a disabled Save.
        val changeStatusButtonState = when {
            isChanged -> ChangeStatusButtonState.Save
            state.isWaitingPayment() -> ChangeStatusButtonState.Pay
            autoOrder.status == AutoOrderStatus.NOT_ACTIVE -> ChangeStatusButtonState.Resume
            else -> ChangeStatusButtonState.Save
        }
        val statusAction = when (autoOrder.status) {
            AutoOrderStatus.ACTIVE -> StatusAction.STOP_AUTO_ORDER
            AutoOrderStatus.NOT_ACTIVE -> StatusAction.DELETE_AUTO_ORDER
            // A deleted pattern returns the state untouched, so its buttons are not recomputed.
            AutoOrderStatus.DELETED -> return state
        }
        // The button is enabled only when there is something to save, pay or resume. The loading
        // flags of both buttons carry over from the input state.
        val isEnabled = state.hasSelection() || state.isWaitingPayment() || autoOrder.status == AutoOrderStatus.NOT_ACTIVE
        return state.copy(
            floatingButtonState = ButtonsState(
                changeStatusButtonState,
                isEnabled,
                state.floatingButtonState.isLoading,
                state.order.cost,
                autoOrder.orders.size
            ),
            changeStatusButtonState = ChangeStatusState(statusAction, state.changeStatusButtonState.isLoading)
        )
    }

    /**
     * Sends the picked schedule (weekday with its period, or the days of the month), time interval and payment as the
     * pattern's edit; its status stays as it is. The screen reloads afterwards from the server.
     */
    private suspend fun saveChanges(content: OrderContentState.Content) {
        // For example, SUNDAY, a picked period and the days of month 5 and 20 give four entries:
        // DAY_WEEK 0, PERIOD_WEEK, DAY_MONTH 5 and DAY_MONTH 20.
        val frequency = ArrayList<FrequencyResponse>()
        content.dayOfWeek?.value?.selectedValue?.let { day ->
            // Sunday is sent as 0, the other days keep their ISO number
            frequency.add(FrequencyResponse(FrequencyType.DAY_WEEK, if (day == DayOfWeek.SUNDAY) 0 else day.value))
        }
        // The period entry is added whenever the period dropdown exists, with whatever value is
        // selected in it.
        content.periodWeek?.let { frequency.add(FrequencyResponse(FrequencyType.PERIOD_WEEK, it.value.selectedValue)) }
        // Each selected day of month becomes its own DAY_MONTH entry.
        content.daysInMonth?.values?.filter { it.isSelected }?.forEach { frequency.add(FrequencyResponse(FrequencyType.DAY_MONTH, it.value)) }
        autoOrderDepsManager.editAutoOrderUseCase.editAutoOrder(
            content.pattern.id,
            EditAutoOrderBody(
                status = content.pattern.status,
                paymentTypeId = content.payment.items.firstOrNull { it.isSelected }?.payment?.id,
                deliveryDesiredTimeId = content.timeIntervals?.value?.selectedValue?.id,
                frequency = frequency,
            )
        )
        // The payment row shows the order's payment (buildState): a payment picked there is set on the order too (its
        // payment type change, as the order details' sheet makes it).
        content.payment.items.firstOrNull { it.isSelected && it.payment.id != content.order.payment?.id }?.payment?.id?.let { id ->
            autoOrderDepsManager.ordersRepository.run { tokenManager.execute(SetPaymentTypeContinuation(this, content.order.id, id)::invoke) }
        }
    }

    /**
     * The screen name changes before the content check, so it changes even when no content is
     * shown.
     */
    private fun showSaveChangesDialog() {
        dependencies.currentScreenParameterProvider.filterType = ScreenName.SaveAutoOrderChanges
        val content = getCurrentContent() ?: return
        setCurrentState(
            withDerivedState(
                content.copy(bottomSheetState = DialogState(isVisible = true, type = DialogType.IS_SAVE_CHANGES))
            )
        )
    }

    /**
     * Toggles the tapped day, then emits every selected day value as one DAY_MONTH frequency. For
     * example, with days 1 and 15 selected, tapping the index of 15 emits [1]. An index past the
     * end toggles nothing but still emits the list again.
     */
    private fun onCalendarClick(position: Int) {
        val formData = getCurrentContent() ?: return
        val daysInMonth = formData.daysInMonth?.let { dropDown ->
            val values = dropDown.values.mapIndexed { index, day ->
                if (index == position) DayOfMonthValue(day.value, day.isDefault, !day.isSelected) else day
            }
            val updated = dropDown.copy(values = values)
            frequencyFlow.value = FrequencyValue(
                type = FrequencyType.DAY_MONTH,
                values = updated.values.filter { it.isSelected }.map { it.value },
            )
            updated
        }
        setCurrentState(withDerivedState(formData.copy(daysInMonth = daysInMonth)))
    }

    /**
     * When isCheckChanges is set and the action is enabled, back shows the save prompt and the
     * screen stays. Otherwise it leaves through the coordinator without saving.
     */
    private fun onBackPressed(isCheckChanges: Boolean) {
        if (isCheckChanges) {
            val content = getCurrentContent()
            if (content != null && content.isActionEnabled()) {
                showSaveChangesDialog()
                return
            }
        }

        autoOrderCoordinator.orderCoordinator.onBackPressed()
    }

    /**
     * Creates the view model for the given navigation arguments.
     */
    interface Factory {
        fun create(args: AutoOrderNavArgs): AutoOrderViewModel
    }
}
