package app.di10

import actionhandler.EventSink
import actionhandler.EventSource
import app.error.ErrorHandler
import app.filters.FilterState
import app.filters.PropertyState
import app.products.filters.GetProductsWithFiltersUseCase

/**
 * What the filters sheet's component takes from the application component: the error display, the values the
 * values sheet picks, the channel the applied filters go out on to the lists, the success messages, and the count
 * of matching products.
 */
internal interface ParentComponent {
    fun errorHandler(): ErrorHandler
    fun searchFiltersAction(): EventSource<PropertyState>
    fun filtersUpdatingAction(): EventSink<FilterState>
    fun mainSuccessAction(): EventSink<String>
    fun productsWithFiltersUseCase(): GetProductsWithFiltersUseCase
}
