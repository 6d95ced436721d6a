package calendar

import app.calendar.CalendarField
import ru.teldevex.petshop.beldador.presentation.view.calendar.CalendarView
import u9.d_2
import utils.addOrReplace

class CalendarSelectionCallback(private val obj: Any?, private val i: Int, private val argument: Any?) : Function1<Any?, Unit> {
    override operator fun invoke(p1: Any?) {
        when (i) {
            0 -> {
                val calendarItem = p1 as CalendarItem
                val calendarView = obj as CalendarView
                val calendarField = argument as CalendarField
                // For days of the week, exactly the tapped item becomes selected and all others
                // are cleared. This is single selection.
                val selected = if (calendarField == CalendarField.DAY_OF_WEEK) {
                    calendarView.adapter?.items?.map { item -> item.copyWithSelected(false).takeUnless { it == calendarItem } ?: item.copyWithSelected(true) }
                } else {
                    calendarView.adapter?.items?.addOrReplace(calendarItem, calendarItem.copyWithSelected(isSelected = calendarItem.isSelected.not()))
                }
                // A missing adapter or item list results in an empty list being set and reported,
                // never null.
                calendarView.adapter?.items = selected ?: listOf()
                calendarView.selectionListener?.invoke(selected ?: listOf())
            }
            else -> {
                (obj as d_2).c.removeCallbacks(argument as Runnable)
            }
        }
    }
}
