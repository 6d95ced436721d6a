package app.ui.view

/**
 * A page that came back with no items (MyOrdersDataSource): the list shows its empty state instead of an error.
 */
class EmptyListException : Throwable()
