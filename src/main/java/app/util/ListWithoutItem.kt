package app.util

/** The list without the first entry equal to [item] (the list as it is when there is none). */
fun <T> List<T>.withoutItem(item: T): List<T> = this - item
