package spans

import java.util.regex.Pattern

/** Start and end of the first match of [regex] in the text, or null when there is none. */
fun CharSequence.findFirst(regex: String): Pair<Int, Int>? {
    val matcher = Pattern.compile(regex).matcher(this)
    return if (matcher.find()) matcher.start() to matcher.end() else null
}
