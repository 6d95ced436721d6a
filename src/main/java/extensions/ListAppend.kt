package extensions

/** The list with [item] added at its end; a null list gives the item alone. */
fun <T> List<T>?.appendItem(item: T): List<T> = orEmpty() + item
