package search

import app.catalog.model.FilterPropertyValue

/**
 * The rows of the sheet with one property's values: a value with its check box, or the single row shown
 * when a search by title matches no value.
 */
sealed class FilterItem {
    data class Property(val value: FilterPropertyValue) : FilterItem()

    data object Empty : FilterItem()
}
