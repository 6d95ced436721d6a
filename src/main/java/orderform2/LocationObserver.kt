/*
 * Synchronizes location through the view model's interactor and reports failures to handleError.
 */
package orderform2

import kotlin.coroutines.cancellation.CancellationException

internal class LocationObserver(
    private val viewModel: OrderFormViewModel,
) {
    suspend operator fun invoke() {
        try {
            viewModel.interactors.getLocationInteractor.synchronize()

        } catch (error: CancellationException) {
            // Cancellation is rethrown so the Throwable catch below cannot swallow it.
            throw error
        } catch (error: Throwable) {
            viewModel.handleError(error, true)
        }
    }
}
