/*
 * Helpers for wrapping arrays and joining ConcatenableCollection values.
 */
package kotlin.jvm.internal

import r8.ConcatenableCollection
import r8.ConcatenatedCollection

fun <T> asCollection(array: Array<T>): ArrayWrapper<T> = ArrayWrapper(array)

/**
 * An empty side is dropped: an empty a returns b, an empty b returns a, and two empties return b.
 * Only two non-empty inputs build a ConcatenatedCollection.
 */
internal fun <T> concatenate(a: ConcatenableCollection<T>, b: ConcatenableCollection<T>): ConcatenableCollection<T> {
    if (a.isEmpty()) {
        return b
    } else if (!b.isEmpty()) {
        return ConcatenatedCollection(a, b)
    }
    return a
}
