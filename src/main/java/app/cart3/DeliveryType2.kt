/*
 * Two delivery kinds, each paired with a fixed lowercase string code.
 */
package app.cart3

enum class DeliveryType2(val code: String) {

    EXPRESS("express"),
    BASE("base")
}
