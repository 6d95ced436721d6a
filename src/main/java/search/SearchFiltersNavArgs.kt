/*
 * Parcelable navigation arguments holding a filter property's id, its title and its selectable
 * values.
 */
package search

import android.os.Parcelable
import app.catalog.model.FilterPropertyValue
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchFiltersNavArgs(
    val propertyId: Int,
    val title: String,
    val values: List<FilterPropertyValue>,
) : Parcelable
