/*
 * Places a SortingHeader inside the collapsing filters, turning its two callbacks into
 * CatalogIntent.Sort and CatalogIntent.SelectCategory actions.
 */
package collapsing.filters

import androidx.compose.runtime.Composable
import app.compose.lambda.SortingHeader
import app.search.CatalogIntent

@Composable
fun FiltersSortingHeader(
    scrollBehavior: CollapsingFiltersScrollBehavior,
    sortingButtonTitle: String,
    title: String?,
    action: (CatalogIntent) -> Unit
) = CollapsingFilters(scrollBehavior) {
    SortingHeader(sortingButtonTitle, title, { action(CatalogIntent.Sort) }) { action(CatalogIntent.SelectCategory) }
}
