/*
 * Shows calendar entries in a seven-column grid with dividers, a title picked from the
 * CalendarField and an optional week label. showCalendar stores the listener, builds a fresh
 * adapter and submits the list. Selection handling then reads that adapter's current list, selects
 * only entries whose intValue matches, resubmits the list and passes it to the listener.
 */
package ru.teldevex.petshop.beldador.presentation.view.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import calendar.CalendarItem
import calendar.CalendarSelectionCallback
import app.catalog.items.ItemAdapter
import app.catalog.items.ItemDelegate
import app.catalog.items.ItemDiffCallback
import ru.teldevex.petshop.beldador.databinding.ViewCalendarBinding
import app.calendar.CalendarField
import ru.teldevex.petshop.beldador.R
import app.ui.view.setTextOrHide

class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val binding = ViewCalendarBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Overwritten on every showCalendar call; when null, selection still updates the grid but
     * nothing is reported.
     */
    internal var selectionListener: ((List<CalendarItem>) -> Unit)? = null
    /**
     * Null until showCalendar runs and replaced on each call, so earlier list state is dropped.
     */
    internal var adapter: ItemAdapter? = null

    init {
        background = ContextCompat.getDrawable(context, R.drawable.calendar_background)

        with(binding.recyclerView) {
            // Seven columns make each row one week; 31 items fill four full rows and three cells
            // of a fifth.
            layoutManager = GridLayoutManager(context, DAYS_IN_WEEK)
            val verticalDivider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            val horizontalDivider = DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL)
            // Both grid directions share the same divider drawable
            ContextCompat.getDrawable(context, R.drawable.divider_calendar_horizontal)?.let {
                verticalDivider.setDrawable(it)
                horizontalDivider.setDrawable(it)
            }
            addItemDecoration(verticalDivider)
            addItemDecoration(horizontalDivider)
        }
    }

    private fun setupTitle(calendarField: CalendarField) {
        // The when is an exhaustive expression over CalendarField, so a new enum value stops
        // compilation until a branch is added here.
        binding.dividerView.text = when (calendarField) {
            CalendarField.DAY_OF_WEEK -> context.getString(R.string.calendar_title_week)
            CalendarField.DAYS_IN_MONTH -> context.getString(R.string.calendar_title_month)
        }
    }

    fun showCalendar(
        field: CalendarField,
        items: List<CalendarItem>,
        weekLabel: String?,
        selectionListener: ((List<CalendarItem>) -> Unit)?
    ) {
        this.selectionListener = selectionListener

        setupTitle(field)

        binding.selectedWeekText.setTextOrHide(weekLabel)

        adapter = ItemAdapter(ItemDiffCallback()).apply {
            addDelegate(ItemDelegate(CalendarSelectionCallback(this@CalendarView, 0, field)))
        }
        binding.recyclerView.adapter = adapter
        adapter?.submitList(items)
    }

    private fun onCalendarItemSelected(item: CalendarItem, field: CalendarField) {
        // Returns without notifying anyone when no adapter exists yet.
        val items = adapter?.currentList ?: return
        val updatedItems = items.map {
            if (it is CalendarItem) {
                // Only entries with the same intValue end up selected, so picking 5 clears a
                // previous 3; entries sharing an intValue would all be selected.
                it.copy(isSelected = (item.intValue == it.intValue))
            } else {
                it
            }
        }
        adapter?.submitList(updatedItems)
        selectionListener?.invoke(updatedItems)
    }

    companion object {

        private const val DAYS_IN_WEEK = 7
    }
}
