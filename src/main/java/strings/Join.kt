package strings

/** Joins the parts that are neither null nor empty with [separator]. */
fun join(separator: String, vararg parts: String?): String = parts.filterNot { it.isNullOrEmpty() }.joinToString(separator)
