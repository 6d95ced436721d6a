/*
 * Models the auto-order schedule dropdowns as a sealed set of four variants. Each variant carries
 * its computed dates, a disabled flag and its own rule for isChanged. The shared isModified
 * combines these three, so callers can check any variant the same way without knowing which one
 * they hold.
 */
package app.autoorder.state

import app.dropdown2.DropdownItem
import java.time.DayOfWeek
import java.time.LocalDate

sealed class OrderSchedule : DropdownItem {

    abstract val dates: List<LocalDate>

    abstract val isDisabled: Boolean

    abstract val isChanged: Boolean

    /**
     * True when the variant is disabled, or when it has been changed and already has dates; a
     * change with an empty dates list does not count.
     */
    val isModified: Boolean
        get() = (dates.isNotEmpty() && isChanged) || isDisabled

    data class ByDayOfWeek(
        val days: List<DayOfWeek>,
        val value: DayOfWeekValue,
        val isClickable: Boolean,
        val isOpen: Boolean,
        override val isDisabled: Boolean,
        val isShow: Boolean,
        override val dates: List<LocalDate>,
    ) : OrderSchedule() {

        override val isChanged: Boolean
            get() = value.defaultValue != value.selectedValue
    }

    data class ByDaysInMonth(
        val values: List<DayOfMonthValue>,
        val isClickable: Boolean,
        val isOpen: Boolean,
        override val isDisabled: Boolean,
        val isShow: Boolean,
        override val dates: List<LocalDate>,
    ) : OrderSchedule() {

        /**
         * Needs both a day whose selection differs from its default and at least one selected day;
         * with default {5}, deselecting 5 leaves nothing selected and gives false.
         */
        override val isChanged: Boolean
            get() = values.firstOrNull { it.isSelected != it.isDefault } != null && values.any { it.isSelected }
    }

    data class PeriodWeek(
        val value: PeriodWeekValue,
        val isClickable: Boolean,
        val isOpen: Boolean,
        val isShow: Boolean,
        override val isDisabled: Boolean,
        override val dates: List<LocalDate>,
    ) : OrderSchedule() {

        override val isChanged: Boolean
            get() = value.defaultValue != value.selectedValue
    }

    data class TimeIntervals(
        val value: TimeIntervalsValue,
        val isClickable: Boolean,
        val isOpen: Boolean,
        override val isDisabled: Boolean,
        val isShow: Boolean,
        override val dates: List<LocalDate>,
    ) : OrderSchedule() {

        override val isChanged: Boolean
            get() = value.defaultValue != value.selectedValue
    }
}
