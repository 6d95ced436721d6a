package app.strings

/**
 * Start (inclusive) and end (exclusive) of the first occurrence of [part] in [text], or null when
 * [part] is empty or not found.
 */
fun findRange(text: CharSequence, part: String): Pair<Int, Int>? {
    if (part.isEmpty()) return null
    val start = text.indexOf(part)
    return if (start < 0) null else start to start + part.length
}
