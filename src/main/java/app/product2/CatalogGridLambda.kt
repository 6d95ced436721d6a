/*
 * Acts as one of two callbacks chosen by kind, with state and onAction typed Any and cast on every
 * call. Kind 0 receives a LazyGridScope and adds one entry per category: item ids become keys,
 * item spans become spans, and subcategories render as tiles while titles render as rows. Any
 * other kind receives a Banner. It first invokes state as a no-argument callback, then reports the
 * banner to onAction. Arguments of the wrong type for the kind throw ClassCastException.
 */
package app.product2

import catalog.item.CatalogItem
import app.categories.CategoriesAction
import app.categories.CategoriesState
import app.common.ListWrapper
import app.profile.Banner
import app.listeners2.PetshopSliderActions
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.remember

// kind 0 fills the catalog grid, any other kind handles a banner click.
internal class CatalogGridLambda(
    private val kind: Int,
    private val state: Any,
    private val onAction: Any,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        if (kind == 0) {
            val scope = value as LazyGridScope
            val categories = (state as CategoriesState.Content).categories
            val list = ListWrapper(categories)
            val action = onAction as (CategoriesAction) -> Unit
            // The count comes from categories while entries are read through the wrapper around
            // that same list, so every index stays in range.
            scope.items(
                categories.size,
                CatalogContent.ItemTypeMapper(TestTagSemantics(0), list),
                CatalogContent.ItemKeyFunction(CategoryItemKey(0), list),
                CatalogContent.ItemContentMapper(CatalogContent.NullKeyMapper, list),
            ) { index ->
                when (val item = list[index]) {
                    is CatalogItem.Subcategory ->
                        SubcategoryItem.renderSubcategory(
                            subcategory = item,
                            onClick = remember(action, item) { CatalogContent.SubcategoryClickAction(action, item) },
                        )

                    is CatalogItem.Title ->
                        showTitleRow(
                            title = item,
                            onClick = remember(action, item) { CatalogContent.CategoryClickAction(action, item) },
                        )
                }
            }
        } else {
            // The state callback always runs before onBannerClick, so anything it does happens
            // ahead of the banner handling.
            val banner = value as Banner
            (state as () -> Unit).invoke()
            (onAction as PetshopSliderActions).onBannerClick(banner)
        }
    }
}
