package utils

/** The list with each element that [predicate] accepts replaced by [transform] of it; the others kept as they are. */
fun <T> List<T>.transformIf(predicate: (T) -> Boolean, transform: T.() -> T): List<T> =
    map { if (predicate(it)) it.transform() else it }
