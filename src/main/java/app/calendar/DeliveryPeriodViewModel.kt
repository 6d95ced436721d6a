/*
 * Drives a screen for choosing a recurring delivery schedule: either weekdays or days of the
 * month, a weekly repeat count, a time slot, and the delivery dates that follow from them. The
 * starting state comes from the saved paymentInfo in args when there is one, otherwise from an
 * empty weekday grid. Dialog results arrive through selectionActionProducer and screen events
 * through onAction. Day and repeat changes go through getDeliveryDatesAndUpdateState, which
 * fetches dates and then rebuilds the hint, timetable and button state. Every state read goes
 * through getContentState, so the state must stay Content.
 */
package app.calendar

import actionhandler.EventSink
import actionhandler.EventSource
import actionhandler.PeriodUpdateQualifier
import actionhandler.SelectItemQualifier
import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import app.cart.usecases.GetPreviouslyScheduleUseCase
import app.core.formatPlural
import checkout.model.DeliveryDate
import app.di.providers3.DialogLauncher
import app.di.providers3.SelectItemResult
import app.dialog.BaseScreenViewModel
import app.error.ErrorHandler
import app.order3.AutoOrderPeriodData
import app.selectitem.SelectItemNavArgs
import app.selectitem.SelectionItem
import app.selectitem.SelectionType
import app.ui.util.DateFormatter
import app.ui.view.DateFormatStyle
import calendar.CalendarItem
import calendar.RoundType
import calendar.joinItemValues
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import orderform.OrderFormPeriodUpdateResult
import ru.teldevex.petshop.R
import ru.teldevex.petshop.network.models.type.FrequencyType
import text.spans.setTextAppearanceSpan
import java.util.Locale

/**
 * Suppresses the static-field-leak lint check that the stored context property would otherwise
 * raise; the context is used for strings, plural forms and text spans.
 */
@SuppressLint("StaticFieldLeak")
class DeliveryPeriodViewModel(
    val args: CheckoutState,
    exceptionHandler: ErrorHandler,
    val context: Context,
    val selectItemDialogManager: DialogLauncher,
    val getPreviouslyScheduleUseCase: GetPreviouslyScheduleUseCase,
    @SelectItemQualifier val selectionActionProducer: EventSource<SelectItemResult>,
    @PeriodUpdateQualifier val periodUpdateAction: EventSink<OrderFormPeriodUpdateResult>,
) : BaseScreenViewModel<CheckoutState, PeriodEvent, DeliveryCalendarState>(
    DeliveryCalendarState.Empty, exceptionHandler
) {
    /**
     * Builds a view model for the given checkout arguments; the remaining constructor parameters
     * are supplied elsewhere.
     */
    interface Factory {
        fun create(args: CheckoutState): DeliveryPeriodViewModel
    }

    /**
     * Maps each name returned by getWeekDayNames to its 1-based position, so the first name maps
     * to 1 and the seventh to 7; unlike createDayItems, there is no wrap to 0 here.
     */
    private val weekDayIndexes = DateFormatter.getWeekDayNames()
        .mapIndexed { index, dayOfWeek -> dayOfWeek to index + 1 }
        .toMap()
    /**
     * Holds the dates from the latest use-case result, or the saved dates at start;
     * getDisplayDates trims this list for display, but SaveClick posts it in full.
     */
    private var selectedDates: List<DeliveryDate>
    /**
     * Numeric repeat id from the REPEAT dialog or the saved data; null means none is chosen, which
     * keeps the button disabled in weekday mode and is sent as periodWeeks to the date fetch.
     */
    private var selectedRepeatValue: Int?
    private var deliveryDatesJob: Job? = null

    /**
     * selectedDates must be set before the state below is built, because getDisplayDates reads it
     * for both the hint and deliveryDates.
     */
    init {
        selectedDates = args.paymentInfo?.deliveryDates ?: emptyList()
        selectedRepeatValue = null
        // With saved data the screen is restored as it was: the timetable is shown, the hint uses
        // the first display date, and the button is Default only when a time label already exists.
        mutableState.value = args.paymentInfo?.let {
            val selectedCalendarItems = it.calendarItems.filter { calendarItem ->
                calendarItem.isSelected
            }
            // Assigned inside the let so that later computeSummary calls compare against the
            // restored repeat, not null.
            selectedRepeatValue = it.selectedRepeatItemId
            DeliveryCalendarState.Content(
                periodType = it.selectedPeriodType,
                calendarItems = it.calendarItems,
                deliveryDateHint = formatSelectionText(
                    selectedCalendarItems,
                    getDisplayDates().getOrNull(0),
                    it.selectedPeriodType,
                    it.selectedRepeatItemId?.let { selectedRepeat ->
                        context.formatPlural(
                            selectedRepeat,
                            R.string.order_frequency_times_one,
                            R.string.order_frequency_times_few,
                            R.string.order_frequency_times_many,
                            false
                        )
                    }
                ),
                selectedWeekText = it.selectedWeekText,
                isTimeTableVisible = true,
                selectedTimeIntervalItem = args.selectedTimeLabel(),
                deliveryDates = getDisplayDates(),
                buttonState = if (args.selectedTimeLabel() == null) TextEditState.Disabled
                    else TextEditState.Default,
                selectedRepeatItem = it.selectedRepeatItemId?.let { selectedRepeat ->
                    context.formatPlural(
                        selectedRepeat,
                        R.string.order_frequency_times_one,
                        R.string.order_frequency_times_few,
                        R.string.order_frequency_times_many,
                        false
                    )
                }
            )
        } ?: DeliveryCalendarState.Content(
            periodType = PeriodType.DAY_OF_WEEK,
            calendarItems = createDayItems(PeriodType.DAY_OF_WEEK),
            deliveryDateHint = null,
            selectedRepeatItem = null,
            selectedWeekText = null,
            isTimeTableVisible = false,
            selectedTimeIntervalItem = args.selectedTimeLabel(),
            deliveryDates = emptyList(),
            buttonState = TextEditState.Disabled
        )
        // Collects dialog results for the view model's lifetime; selection types other than time
        // and repeat are ignored.
        selectionActionProducer.subscribe().onEach {
            when (it.selectionType) {
                SelectionType.PERIOD_DELIVERY_TIME -> {
                    // A new time slot only changes the label and the button state; it does not
                    // trigger a new date fetch.
                    mutableState.value = getContentState().copy(
                        selectedTimeIntervalItem = it.title,
                        buttonState = computeSummary(s = it.title)
                    )
                }
                SelectionType.REPEAT -> {
                    // Stored before the fetch starts, because the use case reads
                    // selectedRepeatValue as periodWeeks. The hint built inside the updater still
                    // uses the old dates; it is rebuilt once the fetch returns, using s =
                    // it.title.
                    selectedRepeatValue = it.id
                    getDeliveryDatesAndUpdateState(s = it.title) { currentState ->
                        currentState.copy(
                            selectedRepeatItem = it.title,
                            deliveryDateHint = formatSelectionText(
                                getContentState().calendarItems.filter { calendarItem ->
                                    calendarItem.isSelected
                                },
                                getDisplayDates().getOrNull(0),
                                currentState.periodType,
                                it.title
                            )
                        )
                    }
                }
                else -> Unit
            }
        }.launchIn(viewModelScope)
    }

    /**
     * After base handling, hides the timetable, clears the dates and hint, and recomputes the
     * button from the current days and time label.
     */
    override fun handleError(error: Throwable) {
        super.handleError(error)
        mutableState.value = getContentState().copy(
            deliveryDateHint = null,
            isTimeTableVisible = false,
            deliveryDates = emptyList(),
            buttonState = computeSummary()
        )
    }

    override fun onAction(action: PeriodEvent) {
        super.onAction(action)
        when (action) {
            is PeriodEvent.UpdatePeriodType -> {
                // Choosing the type that is already active is ignored, so the current selection
                // survives a repeated tap.
                if (action.newType != getContentState().periodType) {
                    // Switching type discards the repeat and all selected days. In month mode the
                    // hint becomes the warning text; in weekday mode formatSelectionText returns
                    // null for an empty list.
                    selectedRepeatValue = null
                    mutableState.value = getContentState().copy(
                        periodType = action.newType,
                        calendarItems = createDayItems(action.newType),
                        deliveryDateHint = formatSelectionText(
                            emptyList(),
                            null,
                            action.newType,
                            null
                        ),
                        selectedWeekText = null,
                        selectedRepeatItem = null,
                        buttonState = TextEditState.Disabled,
                        isTimeTableVisible = false
                    )
                }
            }
            is PeriodEvent.SelectDayOfWeek -> {
                // The new items go to the fetch as list, and the updater also applies them to the
                // state at once, so the grid updates before the dates arrive.
                getDeliveryDatesAndUpdateState(
                    list = action.calendarItems
                ) {
                        currentState ->
                    val selectedCalendarItems = action.calendarItems.filter { calendarItem ->
                        calendarItem.isSelected
                    }
                    currentState.copy(
                        calendarItems = action.calendarItems,
                        deliveryDateHint = formatSelectionText(
                            selectedCalendarItems,
                            getDisplayDates().getOrNull(0),
                            currentState.periodType,
                            currentState.selectedRepeatItem
                        )
                    )
                }
            }
            is PeriodEvent.SelectRepeatClick -> {
                // The dialog's choice comes back through selectionActionProducer as a REPEAT
                // result.
                showSelectionDialog(
                    action.fragmentManager,
                    SelectionType.REPEAT
                )
            }
            is PeriodEvent.SelectTimeClick -> {
                // The chosen slot comes back through selectionActionProducer as a
                // PERIOD_DELIVERY_TIME result.
                showSelectionDialog(
                    action.fragmentManager,
                    SelectionType.PERIOD_DELIVERY_TIME
                )
            }
            is PeriodEvent.SaveClick -> {
                // Posts the full selectedDates list rather than the trimmed display list, together
                // with the current type, items, week text and repeat id.
                getContentState().let { currentState ->
                    val selectedRepeat = selectedRepeatValue
                    val displayDates = selectedDates
                    periodUpdateAction.post(
                        OrderFormPeriodUpdateResult(
                            AutoOrderPeriodData(
                                selectedPeriodType = currentState.periodType,
                                calendarItems = currentState.calendarItems,
                                selectedWeekText = currentState.selectedWeekText,
                                selectedRepeatItemId = selectedRepeat,
                                deliveryDates = displayDates
                            )
                        )
                    )
                }
                hideLoading()
            }
        }
    }

    /**
     * Throws ClassCastException if the state is not Content; init always sets Content, and every
     * other method relies on that.
     */
    private fun getContentState(): DeliveryCalendarState.Content {
        return currentState as DeliveryCalendarState.Content
    }

    // With more than four dates the first one is left out
    private fun getDisplayDates(): List<DeliveryDate> {
        return when {
            // For example, with 5 dates this returns the 4 at indices 1 to 4, while with exactly 4
            // dates all 4 are returned.
            selectedDates.size > 4 -> {
                selectedDates.subList(1, selectedDates.size)
            }
            selectedDates.isNotEmpty() -> {
                selectedDates
            }
            else -> {
                emptyList()
            }
        }
    }

    /**
     * Builds the hint under the calendar. Month mode with no days selected gives a warning. A
     * missing date or no selected days gives null. Otherwise the text comes from type.resId,
     * filled with a day description and the formatted date, with a text appearance span attached.
     */
    private fun formatSelectionText(
        selectedCalendarItems: List<CalendarItem>,
        selectedDate: DeliveryDate?,
        type: PeriodType,
        repeatTimes: String?
    ): SpannableString? {
        return context.run {
            val formattedDeliveryDate = selectedDate?.let {
                when (type) {
                    PeriodType.DAY_OF_WEEK -> {
                        "${DateFormatter.formatDate(it)}, ${DateFormatter.formatWithStyle(
                            it,
                            DateFormatStyle.SHORT_DAY_OF_WEEK
                        )}"
                    }
                    PeriodType.DAYS_IN_MONTH -> {
                        DateFormatter.formatDate(it)
                    }
                }
            }
            // The warning check comes before the null check, so month mode with nothing selected
            // shows the warning even when there is no date.
            if (type == PeriodType.DAYS_IN_MONTH && selectedCalendarItems.isEmpty()) {
                SpannableString(getString(R.string.delivery_day_of_month_warning))
            } else if (formattedDeliveryDate == null || selectedCalendarItems.isEmpty()) {
                null
            } else {
                val date = when (type) {
                    PeriodType.DAY_OF_WEEK -> {
                        // Only the first selected weekday is described, even when several are
                        // selected.
                        val weekday = selectedCalendarItems.firstOrNull().formatWeekday(
                            context,
                            false
                        )
                        // The repeat title is lowercased with Locale.ROOT and left out when null,
                        // so the description can be just the weekday.
                        val times = repeatTimes?.lowercase(Locale.ROOT)
                        listOfNotNull(weekday, times).joinToString(separator = " ")
                    }
                    PeriodType.DAYS_IN_MONTH -> {
                        selectedCalendarItems.joinItemValues()
                    }
                }
                // The first two characters of the next_delivery string joined to the formatted
                // date; this text and a caption style are passed to setTextAppearanceSpan, whose
                // result is returned as the hint.
                val bold = this.getString(R.string.next_delivery).take(2) + formattedDeliveryDate
                val message = context.getString(
                    type.resId,
                    date,
                    formattedDeliveryDate
                )
                message.setTextAppearanceSpan(
                    bold,
                    R.style.TextAppearance_Rocket_DisplayComponent_Caption2_Primary,
                    context
                )
            }
        }
    }

    /**
     * Builds the item list and title for either the time-slot dialog or the repeat dialog, then
     * shows it with the given fragment manager.
     */
    private fun showSelectionDialog(fragmentManager: FragmentManager, type: SelectionType) {
        val (selectionItems, dialogTitle) = when (type) {
            SelectionType.PERIOD_DELIVERY_TIME -> {
                // With no label chosen yet, deliveryItems are passed as they are and keep their
                // own isSelected flags; otherwise the item whose title equals the current label is
                // marked.
                val newItems = if (getContentState().selectedTimeIntervalItem == null) {
                    args.deliveryItems
                } else {
                    args.deliveryItems.map { item ->
                        SelectionItem(
                            title = item.title,
                            id = item.id,
                            isSelected = item.title == getContentState().selectedTimeIntervalItem
                        )
                    }
                }
                newItems to context.getString(R.string.checkout_delivery_time_title)
            }
            else -> {
                // Only the first PERIOD_WEEK scenario is used, and values of zero or below are
                // dropped. Each item's id is the raw value and its title is the plural form. For
                // example, values 0, 1, 2 give items for 1 and 2, and 1 is preselected when no
                // repeat is chosen yet.
                val repeatItems = args.frequencyScenarios?.filter { frequency ->
                    frequency.type == FrequencyType.PERIOD_WEEK
                }?.run {
                    buildList {
                        this@run.firstOrNull()?.availableValues?.filter { it > 0 }?.forEachIndexed { index, value ->
                            val title = context.formatPlural(
                                value,
                                R.string.order_frequency_times_one,
                                R.string.order_frequency_times_few,
                                R.string.order_frequency_times_many,
                                false
                            )
                            add(
                                SelectionItem(
                                    title = title,
                                    id = value,
                                    isSelected = if (getContentState().selectedRepeatItem == null) {
                                        index == 0
                                    } else {
                                        // A match is found by comparing the formatted title, not
                                        // the id.
                                        title == getContentState().selectedRepeatItem
                                    }
                                )
                            )
                        }
                    }
                } ?: emptyList()
                // With no matching scenario the list is empty, but the dialog is still shown.
                repeatItems to context.getString(R.string.order_period)
            }
        }
        val navArguments = SelectItemNavArgs(
            title = dialogTitle,
            items = selectionItems,
            selectionType = type
        )
        selectItemDialogManager.show(
            args = navArguments,
            fragmentManager = fragmentManager
        )
    }

    /**
     * Returns a fresh, unselected grid: 31 month days, or the seven weekday names.
     */
    private fun createDayItems(type: PeriodType): ArrayList<CalendarItem> {
        return when {
            type == PeriodType.DAYS_IN_MONTH -> {
                ArrayList<CalendarItem>().apply {
                    // Each day's value is also its label; day 29 (index 28) is the only month item
                    // marked BEGINNING.
                    val days = 1..31
                    days.forEachIndexed { index, value ->
                        add(
                            CalendarItem(
                                value,
                                value.toString(),
                                false,
                                if (index == 28) {
                                    RoundType.BEGINNING
                                } else {
                                    RoundType.NONE
                                }
                            )
                        )
                    }
                }
            }
            else -> {
                // The first weekday is marked BEGINNING and the seventh END; all the others are
                // NONE.
                DateFormatter.getWeekDayNames().mapIndexed { index, weekDay ->
                    val dayAlignment = when (index) {
                        0 -> RoundType.BEGINNING
                        6 -> RoundType.END
                        else -> RoundType.NONE
                    }
                    CalendarItem(
                        // the seventh week day is numbered 0
                        if (index + 1 == 7) 0 else index + 1,
                        weekDay,
                        false,
                        dayAlignment
                    )
                }
            }
        }.let { ArrayList(it) }
    }

    /**
     * Chooses the button state. It is Disabled when no day is selected, or when there is no time
     * label, or (since && binds tighter than ||) when in weekday mode with no repeat. Otherwise it
     * is Default, unless there is saved weekday data and either the repeat or the items have
     * changed; in that case the old and new choices are shown side by side.
     */
    private fun computeSummary(
        list: List<CalendarItem> = getContentState().calendarItems,
        s: String? = getContentState().selectedTimeIntervalItem
    ): TextEditState  {
        return if (list.none { it.isSelected }) {
            TextEditState.Disabled
        } else if (s == null || getContentState().periodType == PeriodType.DAY_OF_WEEK && selectedRepeatValue == null) {
            TextEditState.Disabled
        } else {
            args.paymentInfo?.let { paymentInfo ->
                if (getContentState().periodType == PeriodType.DAY_OF_WEEK &&
                    paymentInfo.selectedPeriodType == PeriodType.DAY_OF_WEEK &&
                    (selectedRepeatValue != paymentInfo.selectedRepeatItemId ||
                            paymentInfo.calendarItems != list)
                ) {
                    // When the repeat is unchanged, both repeat texts are null, so only the
                    // weekdays differ. formatWeekday's second argument is true exactly when the
                    // matching repeat text is null or empty.
                    val (oldRepeat, newRepeat) = if (selectedRepeatValue == paymentInfo.selectedRepeatItemId) {
                        null to null
                    } else {
                        paymentInfo.selectedRepeatItemId?.run {
                            context.formatPlural(
                                this,
                                R.string.order_frequency_times_one,
                                R.string.order_frequency_times_few,
                                R.string.order_frequency_times_many,
                                false
                            )
                        } to selectedRepeatValue?.run {
                            context.formatPlural(
                                this,
                                R.string.order_frequency_times_one,
                                R.string.order_frequency_times_few,
                                R.string.order_frequency_times_many,
                                false
                            )
                        }
                    }
                    // Only the first selected item on each side is described.
                    val oldCalendarItem = paymentInfo.calendarItems?.firstOrNull {
                        item -> item.isSelected
                    }.formatWeekday(
                        context,
                        oldRepeat.isNullOrEmpty()
                    )
                    val newCalendarItem = list.firstOrNull {
                        item -> item.isSelected
                    }.formatWeekday(
                        context,
                        newRepeat.isNullOrEmpty()
                    )
                    // Each side joins its non-null parts with a comma and a newline, giving
                    // "repeat,\nweekday", or just the weekday when the repeat did not change.
                    TextEditState.ActiveWithText(
                        oldText = listOfNotNull(
                            oldRepeat,
                            oldCalendarItem
                        ).joinToString(separator = ",\n"),
                        newText = listOfNotNull(
                            newRepeat,
                            newCalendarItem
                        ).joinToString(separator = ",\n")
                    )
                } else {
                    TextEditState.Default
                }
            } ?: TextEditState.Default
        }
    }

    /**
     * Default arguments are evaluated before the updater runs, so list and s hold the values from
     * before this update unless the caller passes them, as SelectDayOfWeek and REPEAT do.
     */
    private fun getDeliveryDatesAndUpdateState(
        list: List<CalendarItem> = getContentState().calendarItems,
        s: String? = getContentState().selectedRepeatItem,
        updater: (DeliveryCalendarState.Content) -> DeliveryCalendarState.Content
    ) {
        // The updater's result is applied at once, with the button set to Loading until the fetch
        // completes.
        mutableState.value = updater(getContentState())
            .copy(
                buttonState = TextEditState.Loading
            )
        // Cancels an earlier fetch that is still running; deliveryDatesJob only ever holds the
        // latest one.
        deliveryDatesJob?.cancel()
        deliveryDatesJob = viewModelScope.launch(coroutineExceptionHandler) {
            // selectedDates must be replaced first, because getDisplayDates and the hint below
            // read it.
            selectedDates = getPreviouslyScheduleUseCase(
                field = getContentState().periodType,
                items = list,
                periodWeeks = selectedRepeatValue,
                dateStart = args.deliveryDateTime
            )
            val dates = getDisplayDates()
            val summary = computeSummary()
            // The timetable is shown only when the trimmed list is not empty; the hint uses the
            // selected items of list, the first display date and the repeat text s.
            val isTimetableAvailable = dates.isNotEmpty()
            mutableState.value = getContentState().copy(
                isTimeTableVisible = isTimetableAvailable,
                deliveryDateHint = formatSelectionText(
                    list.filter { it.isSelected },
                    getDisplayDates().getOrNull(0),
                    getContentState().periodType,
                    s
                ),
                deliveryDates = dates,
                buttonState = summary
            )
        }
    }

}
