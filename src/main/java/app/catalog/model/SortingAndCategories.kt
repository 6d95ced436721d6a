/*
 * Bundles the available sort options with a list of categories.
 */
package app.catalog.model

data class SortingAndCategories(
    val sorting: List<ProductSorting>,
    val categories: List<CategoryInfo>,
)
