package app.supply

/**
 * Handed to the filters sheet's view model with its dependencies; the view model opens the values sheet
 * (search.SearchFiltersSheet) itself, so nothing of it is called.
 */
class SearchFiltersDialogManager
