package profile

/**
 * Reports the error through the view model's error handler and updates the item state
 * of the given section.
 */
internal class ErrorHandler(
    private val viewModel: ProfileViewModel,
    private val sectionId: Int
) : Function1<Throwable, Unit> {
    /**
     * Runs when a section request fails: the error is shown, then the section's item state is set
     * to false.
     */
    override fun invoke(error: Throwable) {
        viewModel.dependencies.exceptionHandler.showError(error)
        viewModel.updateItemState(sectionId, false)
    }
}
