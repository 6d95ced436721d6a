/*
 * Copies a collection into arrays while tolerating a size that disagrees with what the iterator
 * yields. Both functions size the array from size, fill it from the iterator, grow it by about
 * half when more elements appear, and trim or null-terminate it when fewer appear.
 */
package kotlin.jvm.internal

import N7.Annotation
import java.util.Arrays

/**
 * Shared zero-length result, so empty collections allocate nothing.
 */
@JvmField
val EMPTY: Array<Any?> = arrayOfNulls(0)

@Annotation
public fun Collection<*>.toArray(): Array<Any?> {
    val size = size
    if (size == 0) return EMPTY
    val it = iterator()
    if (!it.hasNext()) return EMPTY
    var result = arrayOfNulls<Any?>(size)
    var i = 0
    while (true) {
        result[i++] = it.next()
        if (i >= result.size) {
            if (!it.hasNext()) return result
            // Growth is about 1.5 times: i = 4 gives 13 >>> 1 = 6. The unsigned shift keeps a
            // wrapped product positive.
            var newSize = (i * 3 + 1).ushr(1)
            // If growth can no longer exceed i, jump to the largest allowed length, or throw
            // OutOfMemoryError when already there.
            if (newSize <= i) {
                if (i >= Int.MAX_VALUE - 2)
                    throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = result.copyOf(newSize)
        } else {
            // The iterator ended early, so the result is trimmed to the i elements actually read.
            if (!it.hasNext()) return result.copyOf(i)
        }
    }
}

@Annotation
public fun <T> Collection<*>.toArray(array: Array<T>): Array<T> {
    val size = size
    if (size == 0) {
        // Empty input still nulls index 0 when there is room, following the rule of nulling the
        // slot after the last element.
        if (array.isNotEmpty()) array[0] = null as T
        return array
    }
    val it = iterator()
    if (!it.hasNext()) {
        if (array.isNotEmpty()) array[0] = null as T
        return array
    }
    // The caller's array is reused when it fits; otherwise a new array of its component type is
    // made with exactly size slots.
    var result = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<T>
    var i = 0
    while (true) {
        result[i++] = it.next() as T
        if (i >= result.size) {
            if (!it.hasNext()) return result
            var newSize = (i * 3 + 1).ushr(1)
            if (newSize <= i) {
                if (i >= Int.MAX_VALUE - 2)
                    throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = Arrays.copyOf(result, newSize)
        } else {
            if (!it.hasNext()) {
                // Only the caller's array is null-terminated after the last element; an allocated
                // array is trimmed instead.
                if (result === array) {
                    @Suppress("UNCHECKED_CAST")
                    result[i] = null as T // we are limited with out array size ==> cast to T is safe
                    return result
                } else {
                    return Arrays.copyOf(result, i)
                }
            }
        }
    }
}
