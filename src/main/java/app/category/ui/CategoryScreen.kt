/*
 * Composes the category section inside a collapsing container: the category list, shown only when
 * categories is non-empty, then the sorting header. The scroll state's collapsed flag picks the
 * list layout, and category taps reach the caller as UiEvent values through action.
 */
package app.category.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.category.ui.CategoryClickAction
import app.ui.state.CategoryState
import app.ui.state.UiEvent
import app.components.CollapsedStateEffect
import app.components.CollapsingItem
import app.components.ScrollBehavior
import app.snackbar.CallbackAction
import app.favorites.coroutines.SelectionAction
import app.compose.lambda.SortingHeader
import app.filters.listeners.ListFactory

@Composable
fun CategoryScreen(
    scrollBehavior: ScrollBehavior,
    categories: List<CategoryState>,
    sortingButtonTitle: String,
    sortingButtonSubtitle: String?,
    action: (UiEvent) -> Unit,
) {
    val scrollState = scrollBehavior.scrollState
    scrollState.CollapsedStateEffect()
    val collapsed = scrollState.collapsed

    CollapsingItem(scrollBehavior) {
        if (categories.isNotEmpty())
            // Reading collapsed.value makes the list switch between chip row and grid as the state
            // changes; each tap is wrapped in a CategoryClickAction carrying the id.
            CategoryList(categories, collapsed.value, onCategoryClick = {
                action(
                    CategoryClickAction(
                        categoryId = it
                    )
                )
            })
        SortingHeader(
            actionButtonSort = sortingButtonTitle,
            actionButtonFilter = sortingButtonSubtitle,
            onClickToFilters = remember(action) { ListFactory(action) },
            onCatalogClick = remember(action) { app.snackbar.CallbackAction(SelectionAction.CATALOG) }
        )
    }
}
