package app.util

/** The string helpers OrderDeliveryView calls. */
object StringUtils {
    /** The parts one after the other, with nothing between them (the caller passes its own separator as a part). */
    fun join(vararg parts: String): String = parts.joinToString("")
}
