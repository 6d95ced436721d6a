package app.log

import android.util.Log
import app.priority.PriorityMapper

/**
 * Writes every message to logcat, with the throwable's stack trace after it.
 */
class LogcatTree(minPriority: Int) : LogTree(minPriority) {

    override fun log(level: LogLevel, priority: Int, tag: String, message: String, throwable: Throwable?) {
        val text = if (throwable == null) message else message + "\n" + Log.getStackTraceString(throwable)
        Log.println(PriorityMapper.map(priority), tag, text)
    }
}
