package app.log

/**
 * Where [Logger] writes. Priorities are the logger's own levels 1..6 (verbose, debug, info, warn,
 * error, assert; app.priority.PriorityMapper turns them into android.util.Log priorities); messages
 * below [minPriority] never reach the tree.
 */
abstract class LogTree(val minPriority: Int) {

    abstract fun log(level: LogLevel, priority: Int, tag: String, message: String, throwable: Throwable?)
}
