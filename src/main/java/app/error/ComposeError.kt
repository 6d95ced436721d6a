package app.error

import errorchecks.isConnectionError
import errorhandling.errorType
import errors.ErrorType

/** The server error type of a failure (null when it is not a server error): errorhandling.errorType called from a static site. */
object ComposeError {
    fun errorType(throwable: Throwable): ErrorType? = throwable.errorType()

    /** The request never got an answer (errorchecks.isConnectionError called from a static site). */
    fun isConnectionError(throwable: Throwable): Boolean = throwable.isConnectionError()
}
