/*
 * Packs two item-keyed callbacks into one Function1. The public constructors fix kind, so owner
 * always has the type its branch casts to. Kind 0 removes the job registered under the item id
 * from a JobRegistry and ignores the throwable, which may be null. Kind 1 rebuilds calendar
 * content with the item selected and a freshly computed button state.
 */
package app.base.viewmodel

import app.calendar.DeliveryCalendarState
import app.calendar.DeliveryPeriodViewModel
import coroutines.id.CoroutineId

class DeleteItemHandler private constructor(
    val kind: Int,
    val itemId: String,
    val owner: Any,
) : Function1<Any?, Any> {

    constructor(owner: BaseViewModel.JobRegistry, itemId: String) : this(0, itemId, owner)

    constructor(itemId: String, owner: DeliveryPeriodViewModel) : this(1, itemId, owner)

    override fun invoke(value: Any?): Any {
        when (this.kind) {
            0 -> return invoke0((value as Throwable?), this.itemId, this.owner as BaseViewModel.JobRegistry)
            else -> return invoke1((value as DeliveryCalendarState.Content), this.itemId, this.owner as DeliveryPeriodViewModel)
        }
    }

    fun invoke0(error: Throwable?, itemId: String, itself: BaseViewModel.JobRegistry): Unit {
        itself.jobs.remove(CoroutineId(value = itemId))
    }

    fun invoke1(content: DeliveryCalendarState.Content, itemId: String, itself: DeliveryPeriodViewModel): DeliveryCalendarState.Content = content.copy(
        buttonState = itself.computeSummary(),
        selectedRepeatItem = itemId,
    )
}
