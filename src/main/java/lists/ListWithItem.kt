package lists

/** The list with [item] added at the end (declared nowhere; written from the pickup picker's filter rules). */
fun <T> List<T>.withItem(item: T): List<T> = this + item
