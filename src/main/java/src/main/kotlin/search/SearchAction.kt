/*
 * Lists what the search filters sheet can ask of its view model: toggling a value, searching by
 * title, resetting, submitting and closing.
 */
package search

import ru.teldevex.roboswag.mvi_arch.marker.ViewAction

sealed class SearchAction : ViewAction {
    data class FilterSelected(val id: Int, val isChecked: Boolean, val title: String?) : SearchAction()
    data class SearchByTitle(val title: String?) : SearchAction()
    object ResetFilters : SearchAction()
    object Submit : SearchAction()
    object Close : SearchAction()
}
