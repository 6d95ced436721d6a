package util

/** A copy of the list with every element equal to [old] replaced by [new]. */
fun <T> List<T>.replace(old: T, new: T): MutableList<T> = mapTo(ArrayList(size)) { if (it == old) new else it }
