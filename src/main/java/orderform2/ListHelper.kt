package orderform2

/** List steps of the form's collectors (written where named: NotificationTypeCollector). */
object ListHelper {
    /** The list with [old] replaced by [new] (a null [old] replaces nothing). */
    fun <T> replace(list: List<T>, old: T?, new: T): List<T> = list.map { if (it == old) new else it }
}
