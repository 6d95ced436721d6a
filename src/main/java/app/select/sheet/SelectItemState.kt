/*
 * Immutable sheet view state; the defaults give an empty title, no items, no selection type and a
 * hidden apply button.
 */
package app.select.sheet

import app.selection.SelectionItemState
import app.selectitem.SelectionType
import ru.teldevex.roboswag.mvi_arch.marker.ViewState

data class SelectItemState(
    val title: String = "",
    val items: List<SelectionItemState> = emptyList(),
    val selectionType: SelectionType? = null,
    val isShowApplyButton: Boolean = false,
) : ViewState
