package app.error

import w9.L_2

interface ErrorHandler {

    val errors: L_2<ErrorEvent>

    /**
     * By default the error is shown and no login is requested.
     */
    fun showError(
        throwable: Throwable,
        shouldShowError: Boolean = true,
        reasonToLogin: LoginReason? = null
    )

}
