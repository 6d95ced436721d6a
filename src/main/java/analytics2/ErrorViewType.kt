/*
 * Lists where an error was shown, each with the string sent to analytics.
 */
package analytics2

public enum class ErrorViewType(val value: String) {
    TOAST("toast"),
    SCREEN("screen"),
    OTHER("other")
}
