package app.filters.listeners

/** The list builders the screens call by name. */
object ListFactory {
    fun <T> singletonList(item: T): List<T> = listOf(item)

    fun <T> newList(): MutableList<T> = mutableListOf()

    fun <T> immutableList(items: List<T>): List<T> = items.toList()
}
