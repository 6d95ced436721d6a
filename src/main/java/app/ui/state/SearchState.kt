/*
 * Models the search screen as a sealed set of view states that all carry the same header data:
 * title, previous screen title, query text, optional sorting and filters, and categories. Each
 * subtype redeclares these fields as its own data class properties and passes them to the base, so
 * any state can be read without a cast while copy and equality stay per subtype. Only Error adds a
 * throwable, and only Content holds the product list.
 */
package app.ui.state

import ru.teldevex.roboswag.mvi_arch.marker.ViewState

sealed class SearchState(
    open val title: String,
    open val previousScreenTitle: String,
    open val search: String,
    open val sorting: SortingState?,
    open val filters: FiltersState?,
    open val categories: List<CategoryState>,
) : ViewState {

    data class Loading(
        override val title: String,
        override val previousScreenTitle: String,
        override val search: String,
        override val sorting: SortingState?,
        override val filters: FiltersState?,
        override val categories: List<CategoryState>,
    ) : SearchState(
        title,
        previousScreenTitle,
        search,
        sorting,
        filters,
        categories,
    )

    /**
     * Keeps the header fields so the screen can still show the title, query and filters beside the
     * failure.
     */
    data class Error(
        override val title: String,
        override val previousScreenTitle: String,
        override val search: String,
        override val sorting: SortingState?,
        override val filters: FiltersState?,
        override val categories: List<CategoryState>,
        val error: Throwable,
    ) : SearchState(
        title,
        previousScreenTitle,
        search,
        sorting,
        filters,
        categories,
    )

    data class Empty(
        override val title: String,
        override val previousScreenTitle: String,
        override val search: String,
        override val sorting: SortingState?,
        override val filters: FiltersState?,
        override val categories: List<CategoryState>,
    ) : SearchState(
        title,
        previousScreenTitle,
        search,
        sorting,
        filters,
        categories,
    )

    /**
     * This is the only state with products; the lookup helpers in SearchUtils require it and throw
     * otherwise.
     */
    data class Content(
        override val title: String,
        override val previousScreenTitle: String,
        override val search: String,
        override val sorting: SortingState?,
        override val filters: FiltersState?,
        override val categories: List<CategoryState>,
        val products: List<ListItem>
    ) : SearchState(
        title,
        previousScreenTitle,
        search,
        sorting,
        filters,
        categories,
    )
}
