package utils

/** The list with [old] replaced by [new] where it stands, or with [new] added at the end when [old] isn't in it. */
fun <T> List<T>.addOrReplace(old: T, new: T): List<T> =
    if (contains(old)) map { if (it == old) new else it } else this + new

/** a copy of [items] with [old] replaced by [new] where it stands (PeriodChangeReducer's). */
fun <T> replaceItem(items: List<T>, old: T, new: T): MutableList<T> = items.mapTo(ArrayList(items.size)) { if (it == old) new else it }
