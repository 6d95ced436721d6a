package text

/** The generated adapters' toString(): the text built in a builder of the given capacity. */
object StringFormatter {
    fun build(capacity: Int, text: String): String = StringBuilder(capacity).append(text).toString()
}
