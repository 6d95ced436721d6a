package notices

import actionhandler.EventSink
import app.error.ErrorHandler
import app.placemark.ContextStringProvider

/**
 * Shows a [Notice] in the activity's snack bar: a success one on the main success bus (SingleActivity's
 * successAction), any other as an error (the error handler's snack bar).
 */
class Notifier(
    private val strings: ContextStringProvider,
    private val successAction: EventSink<String>,
    private val errorHandler: ErrorHandler
) {
    fun show(notice: Notice, isSuccess: Boolean) {
        val text = strings.getString(notice.textRes)
        if (isSuccess) successAction.broadcast(text) else errorHandler.showError(Exception(text))
    }
}
