/*
 * Renders a collapsible dropdown for picking a time interval from an OrderSchedule.TimeIntervals
 * state. The header shows a title and the default interval's start and end times. The expanded
 * body lists every interval formatted the same way and hands the selected index and the changed
 * and disabled flags to FrequencyDropDown. Clicks go out through onHeaderClick and onItemClick, so
 * the caller owns and updates the state.
 */
package app.schedule.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.autoorder.state.OrderSchedule
import app.base.viewmodel.StringResources
import app.compose.lambda.DividerWithDefaults
import app.dispatch.DropDownFrequencyState
import app.dispatch.FrequencyDropDown
import app.dispatch.showTitleRow
import app.theme.LocalDimensions
import app.dropdown2.DropDownContent
import app.ui.modifier.dropDownStyle
import app.ui.util.DateFormatter

object ScheduleDropdown {

    const val DEFAULT_SELECTED = 0

    /**
     * Keeps no state of its own: it reads the open, clickable, disabled and changed flags from
     * state and reports item taps by index.
     */
    @Composable
    fun ScheduleDropdownContent(
        state: OrderSchedule.TimeIntervals,
        onHeaderClick: () -> Unit,
        onItemClick: (Int) -> Unit,
    ) {
        // isExpanded follows state.isOpen, and header taps only call onHeaderClick, so the
        // dropdown opens or closes only after the caller changes the state.
        DropDownContent(
            modifier = Modifier.dropDownStyle().fillMaxWidth(),
            isExpanded = state.isOpen,
            header = {
                val title = StringResources.text(R.string.autoorder_frequency_head)
                val subtitle = StringResources.format(
                    R.string.autoorder_from_to_interval,
                    DateFormatter.formatTime(state.value.defaultValue.startTime),
                    DateFormatter.formatTime(state.value.defaultValue.endTime),
                )
                showTitleRow(
                    title = title,
                    subtitle = subtitle,
                    isClickable = state.isClickable,
                    arrowRotation = { it },
                    onBoxClick = onHeaderClick,
                )
            },
            content = {
                DividerWithDefaults(
                    modifier = Modifier.fillMaxWidth(),
                )
                val selected =
                    state.value.values.indexOf(state.value.selectedValue)
                val isChanged = state.isChanged()
                val items = state.value.values.map {
                    // Labels are built in list order, so position i matches values[i] and the
                    // index from indexOf; if selectedValue is not in values, indexOf gives -1,
                    // which becomes selectedId.
                    StringResources.format(
                        R.string.autoorder_from_to_interval,
                        DateFormatter.formatTime(it.startTime),
                        DateFormatter.formatTime(it.endTime),
                    )
                }
                FrequencyDropDown(
                    dropDownState = DropDownFrequencyState(
                        items = items,
                        selectedId = selected,
                        isChanged = isChanged,
                        isDisabled = state.isDisabled,
                        weekDays = state.allDates,
                    ),
                    onItemClick = { onItemClick(it) },
                )
                Spacer(
                    Modifier.height(LocalDimensions.current.sizeDp12),
                )
            },
        )
    }
}
