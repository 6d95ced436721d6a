/*
 * Holds the filter sheet's shown items and button visibility; it starts with no items and both
 * buttons hidden.
 */
package search

import app.ui.properties.ListItem
import ru.teldevex.roboswag.mvi_arch.marker.ViewState

data class SearchFilterState(
    val filtered: List<ListItem>? = null,
    val submitButtonVisibility: Boolean = false,
    val resetButtonVisibility: Boolean = false
) : ViewState
