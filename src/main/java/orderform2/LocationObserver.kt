package orderform2

/**
 * Synchronizes location and reports any failure through the view model instead of throwing.
 */
internal class LocationObserver(
    private val viewModel: OrderFormViewModel,
) {
    suspend operator fun invoke() {
        try {
            viewModel.interactors.getLocationInteractor.synchronize()

        } catch (error: Throwable) {
            viewModel.handleError(error, true)
        }
    }
}
