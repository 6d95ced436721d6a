package app.log

/**
 * A group of log messages (general, analytics, assertions). A tree may treat the groups apart:
 * CrashReportingTree sends analytics messages as breadcrumbs.
 */
enum class LogLevel {
    GENERAL,
    ANALYTICS,
    ASSERT;

    /**
     * Hands the message to [Logger.tree] unless the logger is disabled, no tree is set, or
     * [priority] is below the tree's minimum. A message without [tag] is tagged with the group's name.
     */
    fun log(priority: Int, message: String, tag: String?, throwable: Throwable?) {
        val tree = Logger.tree ?: return
        if (Logger.isDisabled || priority < tree.minPriority) {
            return
        }
        tree.log(this, priority, tag ?: name, message, throwable)
    }
}
