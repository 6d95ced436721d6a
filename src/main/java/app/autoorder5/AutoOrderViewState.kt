/*
 * Models what the screen can show: a loading marker, an error holding its cause, instruction text,
 * or content. Content holds pager visibility, page statuses, and separate active and inactive
 * order lists.
 */
package app.autoorder5

import app.autoorder6.AutoOrdersState
import app.common.StableList
import ru.teldevex.roboswag.mvi_arch.marker.ViewState

sealed class AutoOrderViewState : ViewState {
    data class Content(
        val isPagerVisible: Boolean,
        val pages: List<app.autoorder6.AutoOrderViewStatus>,
        val active: StableList<AutoOrdersState>,
        val notActive: StableList<AutoOrdersState>,
    ) : AutoOrderViewState()

    class Instructions(val instructions: String) : AutoOrderViewState()

    class Error(val cause: Throwable) : AutoOrderViewState()
    data object Loading : AutoOrderViewState()
}
