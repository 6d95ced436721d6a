package app.errors

import app.resources.ErrorType
import errorkind.ErrorKind
import app.ui.util.toErrorType as toErrorKind

/** The error card's texts and icon for a failure: a server answer, no connection, or any other. */
fun Throwable.toErrorType(): ErrorType = when (toErrorKind()) {
    ErrorKind.SERVER -> ErrorType.SERVER
    ErrorKind.CONNECTION -> ErrorType.CONNECTION
    else -> ErrorType.COMMON
}
