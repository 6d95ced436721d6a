/*
 * Names the two positions a badge can take, each with its string value.
 */
package app.badge.position

enum class BadgePosition(val value: String) {
    Top("top"),
    Bottom("bottom"),
}
