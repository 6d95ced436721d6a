/*
 * User actions the selection sheet can send: closing, applying, or clicking one item, which
 * carries that item's state.
 */
package app.select.sheet

import app.selection.SelectionItemState
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction

sealed class SheetEvent : ViewAction {
    data object OnCloseClick : SheetEvent()
    data object OnApplyClick : SheetEvent()
    data class OnItemClick(val item: SelectionItemState) : SheetEvent()
}
