package orderform2

/** List steps of the form's collectors (written where named: NotificationTypeCollector). */
object ListHelper {
    /** The list with [old] replaced by [new] (a null [old] replaces nothing). */
    fun <T> replace(list: List<T>, old: T?, new: T): List<T> = list.map { if (it == old) new else it }

    /** The list with [item] added at the end (a null list stays null). */
    fun <T> add(list: List<T>?, item: T): List<T>? = list?.plus(item)

    /** The list without [item] (a null list stays null). */
    fun <T> remove(list: List<T>?, item: T): List<T>? = list?.minus(item)
}
