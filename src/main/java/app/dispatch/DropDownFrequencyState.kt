/*
 * Holds what the frequency drop-down shows: options, selection, dates, disabled flag.
 */
package app.dispatch

import app.collections.StableList

data class DropDownFrequencyState(val values: StableList<String>, val selectedPosition: Int, val isShowDates: Boolean, val isDisabled: Boolean, val dates: StableList<String>)
