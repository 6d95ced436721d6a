package soltatro

import actionhandler.EventSink
import app.error.ErrorHandler
import app.filters.PropertyState

/**
 * What the values sheet (search.SearchFiltersSheet) takes from the root, found in the component store by this
 * interface (declared nowhere; written from the sheet and its view model): the error display and the channel the
 * picked values go out on to the filters sheet.
 */
interface SearchFiltersDependencies {
    fun errorHandler(): ErrorHandler

    fun selectedValuesAction(): EventSink<PropertyState>
}
