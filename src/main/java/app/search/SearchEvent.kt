/*
 * One-off MVI effects from the search screen: focusing the search field, navigating up, and
 * opening a product, item or suggestion with its navigation arguments.
 */
package app.search

import app.callcenter.CallCityArgs
import app.product.ProductsFiltersNavArgs
import app.selectitem.SelectItemNavArgs
import ru.teldevex.roboswag.mvi_arch.marker.Effect

public sealed interface SearchEvent : Effect {
    public data object FocusOnSearch : SearchEvent
    public data object NavigateUp : SearchEvent
    public class ProductOpen(val product: SelectItemNavArgs) : SearchEvent
    public class ItemClick(val item: CallCityArgs) : SearchEvent
    public class SuggestionClick(val suggestion: ProductsFiltersNavArgs) : SearchEvent
}
