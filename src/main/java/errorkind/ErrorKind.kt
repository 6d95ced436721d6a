package errorkind

/** What kind of failure a screen's error placeholder shows (app.ui.util.toErrorType sorts a throwable into one). */
enum class ErrorKind {
    COMMON,
    PRODUCT_NOT_FOUND,
    SERVER,
    CONNECTION,
}
