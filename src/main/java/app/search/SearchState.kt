/*
 * Models the search screen as four states that all carry the field value, query, sorting and
 * filters, so moving between Loading, Error, Empty and Content keeps the user's input and choices.
 * Only Content holds product rows, which is why the product lookups in this package require it,
 * and Error adds the throwable.
 */
package app.search

import androidx.compose.ui.text.input.TextFieldValue
import common.CartItemList
import ru.teldevex.roboswag.mvi_arch.marker.ViewState
import productstate.ProductItemState

sealed class SearchState(
    open val searchFieldValue: TextFieldValue,
    open val query: String,
    open val sorting: SortingState?,
    open val filters: FiltersState?,
) : ViewState {

    data class Loading(
        override val searchFieldValue: TextFieldValue,
        override val query: String,
        override val sorting: SortingState?,
        override val filters: FiltersState?,
    ) : SearchState(searchFieldValue, query, sorting, filters)

    data class Error(
        override val searchFieldValue: TextFieldValue,
        override val query: String,
        override val sorting: SortingState?,
        override val filters: FiltersState?,
        val error: Throwable,
    ) : SearchState(searchFieldValue, query, sorting, filters)

    data class Empty(
        override val searchFieldValue: TextFieldValue,
        override val query: String,
        override val sorting: SortingState?,
        override val filters: FiltersState?,
    ) : SearchState(searchFieldValue, query, sorting, filters)

    data class Content(
        override val searchFieldValue: TextFieldValue,
        override val query: String,
        override val sorting: SortingState?,
        override val filters: FiltersState?,
        val products: CartItemList<ProductItemState>,
    ) : SearchState(searchFieldValue, query, sorting, filters) {

        /**
         * Prints the same fields in the same order as a generated data class toString, with
         * products rendered through CartItemList's own toString.
         */
        override fun toString(): String {
            val productsAsString = products.toString()
            return "Content(searchFieldValue=$searchFieldValue, query=$query, sorting=$sorting, filters=$filters, products=$productsAsString)"
        }
    }
}
