package app.log

/**
 * The app's logger: one [tree] set at start (App.onCreate), off until then.
 */
object Logger {

    @JvmStatic
    var isDisabled: Boolean = true

    @JvmStatic
    var tree: LogTree? = null

    /**
     * The logger's own messages (e.g. its set-up errors).
     */
    @JvmStatic
    val selfLogger: LogLevel = LogLevel.GENERAL
}
