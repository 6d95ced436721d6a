/*
 * Applies a new auto-order period, and optionally a timetable, to the view model's content list.
 * It writes the updated list back to the content store.
 */
package orderform2

import app.checkout.CheckoutState
import utils.replaceItem

class PeriodChangeReducer(
    private val viewModel: OrderFormViewModel
) : (CheckoutState.AutoOrderPeriod, CheckoutState.AutoOrderTimeTable?) -> Unit {
    override fun invoke(period: CheckoutState.AutoOrderPeriod, newTimetable: CheckoutState.AutoOrderTimeTable?) {
        val content = viewModel.getContent()
        val oldAutoOrderPeriod = content.items
            .filterIsInstance<CheckoutState.AutoOrderPeriod>()
            .firstOrNull() ?: return

        var newItems = content.items.toMutableList()

        val oldTimeTable = content.items
            .filterIsInstance<CheckoutState.AutoOrderTimeTable>()
            .firstOrNull()

        // With no old timetable, a new one is inserted right after the period. For example, [A,
        // Period, B] becomes [A, Period, T, B]. If both are null, the list is left alone.
        if (oldTimeTable == null && newTimetable != null) {
            newItems.add(
                newItems.indexOf(oldAutoOrderPeriod) + 1,
                newTimetable,
            )
        } else if (oldTimeTable != null && newTimetable != null) {
            newItems = replaceItem(newItems, oldTimeTable, newTimetable)
        } else if (oldTimeTable != null && newTimetable == null) {
            newItems.remove(oldTimeTable)
        }

        // The period is swapped last, because the insertion above looks up the old period object
        // by index.
        newItems = replaceItem(newItems, oldAutoOrderPeriod, period)
        viewModel.contentStore.set(
            content.copy(items = newItems)
        )
    }
}
