package app.cart3

/**
 * Each constant carries its own code string, kept apart from the enum name.
 */
@N7.a_2
enum class DeliveryType2(val code: String) {

    EXPRESS("express"),
    BASE("base")
}
