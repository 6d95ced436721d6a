/*
 * Exposes error events as a SharedFlow; new errors are shown by default, with no login reason.
 */
package app.error

import kotlinx.coroutines.flow.SharedFlow

interface ErrorHandler {

    fun getErrors(): SharedFlow<ErrorEvent>

    fun showError(
        throwable: Throwable,
        shouldShowError: Boolean = true,
        reasonToLogin: LoginReason? = null
    )

}
