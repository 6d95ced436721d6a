/*
 * Publishes errors to subscribers through a shared flow and logs each one. showError wraps the
 * throwable and its flags in an ErrorEvent, and getErrors exposes a read-only view of the stream.
 */
package app.flow

import app.error.ErrorEvent
import app.error.ErrorHandler
import app.error.LoginReason
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import timber.log.Timber

class ErrorEventBus : ErrorHandler {

    /**
     * No replay and one extra slot that drops the oldest entry, so emitting never suspends, and an
     * error sent while nobody collects is lost.
     */
    private val errors = MutableSharedFlow<ErrorEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    override fun getErrors(): SharedFlow<ErrorEvent> = errors.asSharedFlow()

    override fun showError(error: Throwable, shouldShowError: Boolean, reasonToLogin: LoginReason?) {
        errors.tryEmit(ErrorEvent(error, shouldShowError, reasonToLogin))
        // Logging happens whether or not any subscriber received the event.
        Timber.e(error)
    }
}
