/*
 * When the selector i is 0, this handles a tap on a calendar item. It builds the new item list,
 * submits it to the calendar view's adapter and passes it to the view's selection listener. For
 * selector 0, obj must be a CalendarView and argument a CalendarField, or the casts throw; any
 * other selector does nothing.
 */
package calendar

import app.calendar.CalendarField
import utils.addOrReplace
import ru.teldevex.petshop.beldador.presentation.view.calendar.CalendarView

class CalendarSelectionCallback(private val obj: Any?, private val i: Int, private val argument: Any?) : Function1<Any?, Unit> {
    override operator fun invoke(p1: Any?) {
        when (i) {
            0 -> {
                val calendarItem = p1 as CalendarItem
                val calendarView = obj as CalendarView
                val calendarField = argument as CalendarField
                val selected = if (calendarField == CalendarField.DAY_OF_WEEK) {
                    // DAY_OF_WEEK allows one choice: each item is cleared, and the cleared copy
                    // that equals the tapped item is marked selected again.
                    calendarView.adapter?.currentList?.map { item -> item.copyWithSelected(false).takeUnless { it == calendarItem } ?: item.copyWithSelected(true) }
                } else {
                    // Other fields toggle only the tapped item, replacing it with a copy whose
                    // flag is flipped.
                    calendarView.adapter?.currentList?.addOrReplace(calendarItem, calendarItem.copyWithSelected(isSelected = calendarItem.isSelected.not()))
                }
                // If the adapter or its list is null, there is no submit and the listener gets an
                // empty list.
                calendarView.adapter?.submitList(selected ?: listOf())
                calendarView.selectionListener?.invoke(selected ?: listOf())
            }
            else -> {
                // pending u9.d_2 (declared nowhere; R8-merged branch of another class): (obj as d_2).c.removeCallbacks(argument as Runnable)
            }
        }
    }
}
