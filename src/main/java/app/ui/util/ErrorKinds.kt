/*
 * Maps a throwable to a UI ErrorKind. The branches are tried in order and the first match wins.
 */
package app.ui.util

import errorchecks.isCommonError
import errorchecks.isConnectionError
import errorkind.ErrorKind
import errors.ErrorType
import ru.teldevex.petshop.network.models.error.ServerException

fun Throwable?.toErrorType(): ErrorKind = when {
    this == null -> ErrorKind.COMMON

    // A PRODUCT_NOT_FOUND error with status 500 skips this branch and falls through to the later
    // checks.
    this is ServerException && exceptionType == ErrorType.PRODUCT_NOT_FOUND && this.httpStatusCode in 400 until 500 ->
        ErrorKind.PRODUCT_NOT_FOUND

    // This runs before the ServerException check, so a server error that counts as common becomes
    // COMMON.
    isCommonError() -> ErrorKind.COMMON

    this is ServerException -> ErrorKind.SERVER

    isConnectionError() -> ErrorKind.CONNECTION

    else -> ErrorKind.COMMON
}
