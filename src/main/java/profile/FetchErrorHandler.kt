/*
 * Passes any throwable it is invoked with on to the view model's refresh-error logging.
 */
package profile

internal class FetchErrorHandler(private val viewModel: ProfileViewModel) {

    operator fun invoke(error: Throwable) {
        viewModel.logRefreshError(error)
    }
}
