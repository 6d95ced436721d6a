/*
 * Renders a weekday dropdown whose header shows the default day's name and whose open body lists
 * the state's days with one marked as selected. The composable only reads an
 * OrderSchedule.ByDayOfWeek and reports clicks upward, so the caller must supply updated state for
 * changes to appear. initialState supplies a starting schedule.
 */
package app.ui.schedule

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.autoorder.state.DayOfWeekValue
import app.autoorder.state.OrderSchedule
import app.compose.layout.Spacer
import app.compose.lambda.DividerWithDefaults
import app.compose.modifier.dropDownBackground
import app.dispatch.DropDownFrequencyState
import app.dispatch.FrequencyDropDown
import app.dispatch.showTitleRow
import app.dropdown2.DropDownContent
import app.theme.LocalDimensions
import app.ui.dates.dateOptions
import app.util.DayOfWeekConverter
import app.util.weekday.weekdayName
import java.time.DayOfWeek

object WeekDayDropdown {
    
    /**
     * onItemClick receives the tapped option's position in the list, not a day value.
     */
    @Composable
    fun showWeekDayDropdown(
        state: OrderSchedule.ByDayOfWeek,
        onHeaderClick: () -> Unit,
        onItemClick: (index: Int) -> Unit
    ) {
        // The header reads defaultValue while the list marks selectedValue, so the two can differ.
        // The selected position is the selected day's number minus one, for example 7 gives
        // position 6.
        DropDownContent(
            modifier = Modifier
                .dropDownBackground()
                .fillMaxWidth(),
            isOpen = state.isOpen,
            header = { dropDown ->
                val dayOfWeek = state.value.defaultValue.weekdayName
                showTitleRow(
                    title = stringResource(R.string.every_day_of_week),
                    value = dayOfWeek,
                    isClickable = state.isClickable,
                    dropDown = { dropDown },
                    onClick = onHeaderClick
                )
            },
            content = {
                DividerWithDefaults(modifier = Modifier.fillMaxWidth())
                val selectedPosition = state.value.selectedValue.value - 1
                FrequencyDropDown(
                    state = DropDownFrequencyState(
                        options = state.daysOfWeek.map { it.weekdayName },
                        selectedPosition = selectedPosition,
                        isModified = state.isModified(),
                        isDisabled = state.isDisabled,
                        allDates = state.allDates
                    ),
                    onItemClick = { onItemClick(it) }
                )
                Spacer(modifier = Modifier.height(LocalDimensions.current.sizeDp12))
            }
        )
    }

    /**
     * Days come from converting indices 0 through 6, Sunday fills both slots of the value, and the
     * four unnamed booleans bind in order to the constructor parameters after value.
     */
    val initialState = OrderSchedule.ByDayOfWeek(
        daysOfWeek = (0..6).map { DayOfWeekConverter.toDayOfWeek(it) }.toList(),
        value = DayOfWeekValue(DayOfWeek.SUNDAY, DayOfWeek.SUNDAY),
        true, false, true, true,
        allDates = dateOptions
    )
}
