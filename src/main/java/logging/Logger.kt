package logging

import android.util.Log
import app.log.LogLevel

/** Error messages to the app's log (app.log.Logger's tree). */
object Logger {
    fun error(message: String) = LogLevel.GENERAL.log(Log.ERROR, message, null, null)
}
