package app.autoorder5

import app.common.StableList

internal fun AutoOrderViewState.pageCount(): Int = app.autoorder3.OrderCountFunction(this)()

// Looks the item up among the active orders first, then among the inactive ones
internal fun AutoOrderViewState.findTargetValue(item: Int): Int {
    // Throws IllegalStateException when the state is not Content, and NoSuchElementException when
    // neither list holds the id.
    return (this as? AutoOrderViewState.Content ?: error("Something goes wrong, current state is not AutoOrderViewState.Content"))
        .let { it.active.find { item == it.id } ?: it.notActive.first { item == it.id } }
        .orderId
}

// States other than Content are returned unchanged
internal fun AutoOrderViewState.setItemActive(item: Int, value: Boolean): AutoOrderViewState {
    // The id is matched in both lists, so an item present in either one gets its loading flag
    // updated.
    return (this as? AutoOrderViewState.Content ?: return this)
        .let { it.copy(active = StableList(it.active.map { if (it.id == item) it.withLoading(value) else it })) }
        .let { it.copy(notActive = StableList(it.notActive.map { if (it.id == item) it.withLoading(value) else it })) }
}
