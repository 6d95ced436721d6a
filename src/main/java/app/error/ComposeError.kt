package app.error

import errorhandling.errorType
import errors.ErrorType

/** The server error type of a failure (null when it is not a server error): errorhandling.errorType called from a static site. */
object ComposeError {
    fun errorType(throwable: Throwable): ErrorType? = throwable.errorType()
}
