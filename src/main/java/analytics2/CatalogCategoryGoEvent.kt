/*
 * Builds the catalog category event from a nullable id and a name, or takes a ready name and
 * params.
 */
package analytics2

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParams
import app.analytics.ParamsBuilder

class CatalogCategoryGoEvent : AnalyticsEvent {
    constructor(categoryId: Int?, categoryName: String) : super(
        name = "catalog.category.go",
        params = AnalyticsParams(
            ParamsBuilder().apply {
                putInt(categoryId, "\u0441ategoryId")
                putString("\u0441ategoryName", categoryName)
            }.params.toMap()
        )
    )

    constructor(name: String, params: AnalyticsParams) : super(name, params)
}
