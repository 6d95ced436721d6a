/*
 * Bundles three event endpoints. Each one is marked with a qualifier annotation on its constructor
 * parameter, which separates it from the others when injected. The details source may be null.
 */
package app.catalog.categories

import actionhandler.CategoriesSourceQualifier
import actionhandler.DetailsSourceQualifier
import actionhandler.EventSink
import actionhandler.EventSource
import actionhandler.PreferencesSourceQualifier
import app.catalog.model.CategoryInfo

internal class CategoriesDataSources(
    @param:CategoriesSourceQualifier
    val categoriesSource: EventSource<CategoryInfo>,
    @param:PreferencesSourceQualifier
    val preferencesSource: EventSink<Unit>,
    @param:DetailsSourceQualifier
    val detailsSource: EventSource<Unit>?,
)
