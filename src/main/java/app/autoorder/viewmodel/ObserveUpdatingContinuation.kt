/*
 * Rebuilds the schedule sections of the current content around an updated auto-order pattern. For
 * each of the four sections it takes the present values and the clickable flag, falling back to an
 * empty list and false when the section is null. It passes these, with the pattern and the order,
 * to OrderScheduleMapper. The mapped sections and the new pattern are then copied into the content
 * and stored on the view model.
 */
package app.autoorder.viewmodel

import app.autoorder.state.OrderScheduleMapper
import app.autoorder2.AutoOrderPattern
import app.events.OrderContentState
import ru.midabex.app.feature_order.auto_order.screen.AutoOrderViewModel

class ObserveUpdatingContinuation(
    private val viewModel: AutoOrderViewModel
) {
    suspend operator fun invoke(pattern: AutoOrderPattern) {
        val state = viewModel.getCurrentState2()
        // Updates apply only to Content; during loading, or in any other state, the incoming
        // pattern is dropped without effect.
        if (state is OrderContentState.LoadingState) return
        val content = state as? OrderContentState.Content ?: return

        val order = content.order
        // Day-of-month entries are unwrapped to their raw values before mapping, and the week-day
        // entries below are unwrapped the same way.
        val daysOfMonth = content.daysInMonth?.values?.map { it.value } ?: emptyList()
        val daysOfMonthClickable = content.daysInMonth?.isClickable ?: false
        val updatedDaysOfMonth = OrderScheduleMapper.toDaysOfMonthState(pattern,
            daysOfMonth,
            order,
            daysOfMonthClickable)

        val daysOfWeek = content.dayOfWeek?.days?.map { it.value } ?: emptyList()
        val dayOfWeekClickable = content.dayOfWeek?.isClickable ?: false
        val updatedDayOfWeek = OrderScheduleMapper.toDayOfWeekState(pattern,
            daysOfWeek,
            order,
            dayOfWeekClickable)

        val periodWeek = content.periodWeek?.value?.values ?: emptyList()
        val updatedPeriodWeek = OrderScheduleMapper.toPeriodWeekState(pattern,
            periodWeek,
            order,
            content.periodWeek?.isClickable ?: false)

        val timeIntervals = content.timeIntervals?.value?.values ?: emptyList()
        val updatedTimeIntervals = OrderScheduleMapper.toTimeIntervalsState(pattern,
            timeIntervals,
            order,
            content.timeIntervals?.isClickable ?: false)

        viewModel.setCurrentState(AutoOrderViewModel.withDerivedState(content.copy(
            pattern = pattern,
            daysInMonth = updatedDaysOfMonth,
            dayOfWeek = updatedDayOfWeek,
            periodWeek = updatedPeriodWeek,
            timeIntervals = updatedTimeIntervals
        )))

    }
}
