/*
 * Carries a failure, whether to display it, and an optional login reason.
 */
package app.error

data class ErrorEvent(
    val throwable: Throwable,
    val shouldShowError: Boolean,
    val reasonToLogin: LoginReason?
)
