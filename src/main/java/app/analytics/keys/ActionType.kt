/*
 * Action types, each carrying a lowercase string key.
 */
package app.analytics.keys

enum class ActionType(val key: String) {

    USE("use"),
    CHANGE("change")
}
