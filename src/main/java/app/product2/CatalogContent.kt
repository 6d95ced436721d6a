/*
 * Lays out the catalog as a three-column lazy grid with padding and spacing taken from the theme
 * dimensions. The grid's entries come from a CatalogGridLambda of kind 0, built from the screen
 * state and the action callback. The nested classes adapt per-item functions into the index-based
 * callbacks the grid needs: each one looks the index up in the shared list first. Title rows and
 * subcategory tiles get separate click callbacks, and both send OnCategoryClick. The items list is
 * a fixed set of titles and subcategories built in place.
 */
package app.product2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import catalog.item.CatalogItem
import app.categories.CategoriesAction
import app.categories.CategoriesState
import app.theme.LocalDimensions

object CatalogContent {

    // Sample catalog data.
    val items = run {
        val firstSubcategory = CatalogItem.Subcategory(1, 1, 1, "Sub1", null, null)
        listOf(
            CatalogItem.Title(titleOrderingId = 1, titleId = 0, titleName = "Кошки"),
            firstSubcategory,
            firstSubcategory.copy(subcategoryId = 2, name = "Sub2"),
            firstSubcategory.copy(subcategoryId = 3, name = "Sub3"),
            firstSubcategory.copy(subcategoryId = 4, name = "Sub4"),
            firstSubcategory.copy(subcategoryId = 5, name = "Sub5"),
            firstSubcategory.copy(subcategoryId = 6, name = "Sub6"),
            firstSubcategory.copy(subcategoryId = 7, span = 2, name = "Sub7"),
            firstSubcategory.copy(subcategoryId = 8, name = "Sub8"),
            firstSubcategory.copy(subcategoryId = 9, name = "Sub9"),
            firstSubcategory.copy(subcategoryId = 10, span = 2, name = "Sub10"),
            firstSubcategory.copy(subcategoryId = 11, span = 3, name = "Sub11"),
            CatalogItem.Title(titleOrderingId = 1, titleId = 12, titleName = "Собаки"),
            firstSubcategory.copy(subcategoryId = 13, name = "Sub13"),
            firstSubcategory.copy(subcategoryId = 14, name = "Sub14"),
            firstSubcategory.copy(subcategoryId = 15, name = "Sub15"),
            firstSubcategory.copy(subcategoryId = 16, span = 3, name = "Sub16"),
        )
    }

    @Composable
    fun renderCatalog(
        state: CategoriesState.Content,
        action: (CategoriesAction) -> Unit,
    ) {
        // Padding and spacing come from the current composition's dimensions, so they follow
        // whichever theme provides LocalDimensions.
        val dimens = LocalDimensions.current
        // The same gridSpacing separates both rows and columns. The content lambda is remembered
        // with state and action as keys, so a new CatalogGridLambda is built only when one of them
        // changes.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(
                start = dimens.sizeDp16,
                top = dimens.sizeDp14,
                end = dimens.sizeDp16,
                bottom = dimens.sizeDp14,
            ),
            verticalArrangement = Arrangement.spacedBy(dimens.gridSpacing),
            horizontalArrangement = Arrangement.spacedBy(dimens.gridSpacing),
            content = remember(state, action) { CatalogGridLambda(0, state, action) },
        )
    }

    /**
     * Serves as the grid's span callback. It looks the item up in list by index, passes it with
     * the span scope to keyFunction, and casts the result. It throws ClassCastException if the
     * result is not a GridItemSpan, and IndexOutOfBoundsException for an index outside list.
     */
    class ItemKeyFunction(
        private val keyFunction: (Any, Any) -> Any,
        private val list: List<CatalogItem>,
    ) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
        override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
            return keyFunction.invoke(scope, list[index]) as GridItemSpan
        }
    }

    /**
     * Returns null for every item, so all grid entries share a single content type.
     */
    object NullKeyMapper : (Any?) -> Any? {
        override fun invoke(item: Any?): Any? {
            return null
        }
    }

    /**
     * CatalogGridLambda passes this as the key of each grid entry. Whatever keyMapper returns must
     * therefore be unique across the list, because the lazy grid rejects duplicate keys.
     */
    class ItemTypeMapper(private val keyMapper: (Any) -> Any, private val list: List<CatalogItem>) : (Int) -> Any {
        override fun invoke(index: Int): Any {
            return keyMapper.invoke(list[index])
        }
    }

    /**
     * Does the same index lookup as ItemTypeMapper but allows a null result. It is used as the
     * content type of each entry.
     */
    class ItemContentMapper(private val keyMapper: (Any?) -> Any?, private val list: List<CatalogItem>) : (Int) -> Any? {
        override fun invoke(index: Int): Any? {
            return keyMapper.invoke(list[index])
        }
    }

    /**
     * Runs when a title row is tapped and forwards the title itself inside OnCategoryClick.
     */
    class CategoryClickAction(
        private val action: (CategoriesAction) -> Unit,
        private val title: CatalogItem.Title,
    ) : () -> Unit {
        override fun invoke() {
            action(
                CategoriesAction.OnCategoryClick(title),
            )
        }
    }

    /**
     * Sends the same OnCategoryClick action as the title callback, but carries the subcategory, so
     * one handler receives taps on both kinds of entry.
     */
    class SubcategoryClickAction(
        private val action: (CategoriesAction) -> Unit,
        private val subcategory: CatalogItem.Subcategory,
    ) : () -> Unit {
        override fun invoke() {
            action(
                CategoriesAction.OnCategoryClick(subcategory),
            )
        }
    }
}
