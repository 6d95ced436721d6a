/*
 * On error, shows it and then rewrites the current state for the given startIndex and count with
 * EngravingFocusUpdater. This makes all engraving lines visible and clears the error flag of the
 * line at lineIndex.
 */
package app.cart.action

class CartReloadHandler(
    private val viewModel: CartViewModel,
    private val startIndex: Int,
    private val count: Int,
    private val lineIndex: Int,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.dependencies.errorHandler.showError(error)
        val state = viewModel.currentState
        viewModel.currentState = viewModel.applyCartState(
            state = state,
            startIndex = startIndex,
            count = count,
            transform = EngravingFocusUpdater(lineIndex),
        )
    }
}
