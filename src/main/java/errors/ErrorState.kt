package errors

import app.R
import app.ui.util.toErrorType
import errorkind.ErrorKind

/** What an error screen shows for an error (declared nowhere; written from StoresFragment; the texts of the error placeholder). */
data class ErrorState(val title: Int, val description: Int, val icon: Int)

fun Throwable?.toErrorState(): ErrorState = when (toErrorType()) {
    ErrorKind.CONNECTION -> ErrorState(R.string.error_placeholder_connection_title, R.string.error_placeholder_connection_text, R.drawable.ic_connection_error)
    ErrorKind.SERVER -> ErrorState(R.string.error_placeholder_common_title, R.string.error_placeholder_common_text, R.drawable.ic_error_server)
    else -> ErrorState(R.string.error_placeholder_common_title, R.string.error_placeholder_common_text, R.drawable.ic_common_error)
}
