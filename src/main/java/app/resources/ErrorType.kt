package app.resources

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.teldevex.petshop.network.models.error.ServerException

/**
 * Each entry pairs a title, a message and an icon resource; SERVER and COMMON share the same
 * description text.
 */
enum class ErrorType(
    @StringRes val titleRes: Int,
    @StringRes val messageRes: Int,
    @DrawableRes val iconRes: Int
) {

    SERVER(R.string.error_server, R.string.data_error_description, R.drawable.ic_error_server),

    CONNECTION(R.string.connection_error, R.string.connection_error_description, R.drawable.ic_connection_error),

    COMMON(R.string.data_loading_error, R.string.data_error_description, R.drawable.ic_common_error);

    companion object {
        /** The error screen for a failed load (My orders): no connection, the server's answer, anything else. */
        fun from(error: Throwable): ErrorType = when (error) {
            // ServerException is an IOException too: the server's answer is told first.
            is ServerException -> SERVER
            is java.io.IOException -> CONNECTION
            else -> COMMON
        }
    }
}
