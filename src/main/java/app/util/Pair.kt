/*
 * Holds two nullable values of any type. This is a plain class, so instances compare by identity.
 */
package app.util

class Pair(val first: Any?, val second : Any?)
