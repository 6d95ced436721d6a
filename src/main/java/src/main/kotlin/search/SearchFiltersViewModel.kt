/*
 * Keeps a working copy of one property's filter values, lets the user toggle, search and reset
 * them, and reports the selection through an event sink. Each change rebuilds SearchFilterState.
 * Submit shows only while the working list differs from the values the screen opened with. Reset
 * shows while any value is selected. Submit posts the full working list, and clearing the view
 * model always posts ClearPropertyValues.
 */
package search

import actionhandler.EventSink
import actionhandler.RetainedMarker01
import app.catalog.model.FilterPropertyValue
import app.dialog.BaseScreenViewModel
import app.error.ErrorHandler
import app.filters.PropertyState
import app.filters.listeners.ListFactory
import app.ui.properties.ListItem
import util.replace

class SearchFiltersViewModel(
    private val args: SearchFiltersNavArgs,
    exceptionHandler: ErrorHandler,
    @RetainedMarker01 private val searchFiltersAction: EventSink<PropertyState>,
) : BaseScreenViewModel<SearchFiltersNavArgs, SearchAction, SearchFilterState>(SearchFilterState(), exceptionHandler) {

    /**
     * A separate mutable copy, so args.values stays the baseline that decides submit visibility.
     */
    private var filters: MutableList<FilterPropertyValue> = args.values.toMutableList()
    init {
        // With all arguments null nothing is toggled and the empty title matches every value, so
        // this sets the full list and both button flags.
        updateFilter(null, null, null)
        setCurrentState(currentState.copy(filtered = filters.toFilterItems()))
    }

    override fun onCleared() {
        // Posted on every teardown, including after a Submit, before the base class clears.
        searchFiltersAction.post(PropertyState.ClearPropertyValues)
        super.onCleared()
    }

    override fun handleAction(action: SearchAction) {
        super.handleAction(action)
        when (action) {
            is SearchAction.FilterSelected -> updateFilter(
                filterId = action.id,
                isChecked = action.isChecked,
                title = action.title
            )
            is SearchAction.ResetFilters -> {
                // Deselects every value. Submit then shows if any value was selected when the
                // screen opened.
                filters = filters.map { it.withSelected(false) }.toMutableList()
                // Recomputes both buttons. The null title also drops any active search text from
                // the list.
                updateFilter(null, null, null)
                setCurrentState(currentState.copy(filtered = filters.toFilterItems()))
            }
            is SearchAction.Submit -> {
                // Sends every working value, selected or not, tagged with the property id from the
                // arguments.
                searchFiltersAction.post(PropertyState.SelectPropertyValues(args.propertyId, filters))
                hideLoading()
            }
            is SearchAction.SearchByTitle -> {
                val title = action.title
                // A null title leaves the state untouched. A search only changes the shown items
                // and leaves both button flags as they were.
                if (title != null) {
                    val items = filters.filter {
                        it.title.contains(title, ignoreCase = true)
                    }
                    // No match yields a single placeholder item. For example, searching "xyz" over
                    // "Cat" and "Dog" shows just the placeholder.
                    val toProductItems = if (items.isEmpty()) {
                        ListFactory.singletonList(ListItem.PlaceholderItem)
                    } else {
                        items.toFilterItems()
                    }
                    setCurrentState(
                        currentState.copy(filtered = toProductItems)
                    )
                }
            }
            // Ends the sheet as a cancel does (hideLoading only hid it): its teardown posts ClearPropertyValues,
            // on which the filters sheet shows again.
            is SearchAction.Close -> closeScreen()
        }
    }

    private fun updateFilter(
        filterId: Int?,
        isChecked: Boolean?,
        title: String?
    ) {
        // A null or unknown id finds nothing, so only the list and the button flags are refreshed.
        val property = filters.firstOrNull { it.id == filterId }
        if (property != null && isChecked != null) {
            filters = filters.replace(property, property.withSelected(isChecked))
        }
        val items = filters.filter {
            // A null title becomes "", which every title contains, so the whole list is shown.
            it.title.contains(title ?: "", ignoreCase = true)
        }.toFilterItems()
        setCurrentState(
            currentState.copy(
                filtered = items,
                submitButtonVisibility = args.values != filters,
                resetButtonVisibility = filters.any { prop -> prop.isSelected }
            )
        )
    }

    /**
     * Replaces the whole state at once; callers pass copies so unchanged fields carry over.
     */
    private fun setCurrentState(state: SearchFilterState) {
        currentState = state
    }

    private fun List<FilterPropertyValue>.toFilterItems(): List<ListItem> =
        map { ListItem.PropertyItem(it) }

    /**
     * Builds the view model for the navigation arguments it is given.
     */
    interface Factory {
        fun create(args: SearchFiltersNavArgs): SearchFiltersViewModel
    }
}
