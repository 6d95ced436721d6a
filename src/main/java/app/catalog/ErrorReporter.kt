package app.catalog

/** Shows the error, then calls setItemLoading(data, false) on the view model. */
class ErrorReporter(
    private val owner: CatalogViewModel,
    private val data: Int
) : kotlin.jvm.functions.Function1<kotlin.Throwable, kotlin.Unit> {
    /**
     * Runs as the failure callback for an item action, reporting the error and clearing that
     * item's loading flag.
     */
    override fun invoke(error: kotlin.Throwable) {
        owner.dependencies.errorHandler.showError(error)
        // The loading flag is cleared only after the error has been shown.
        owner.setItemLoading(data, false)
    }
}
