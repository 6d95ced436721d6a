/*
 * Reads a resource id from a TypedArray, returning null if the index check or the read throws and
 * 0 if the attribute holds no resource; two helpers throw argument or state exceptions.
 */
package app.mapping

import android.content.res.TypedArray

object TypedArrays {

    fun getResourceIdOrNull(typedArray: TypedArray, index: Int): Int? {
        val resourceId = runCatching {
            TypedArrayChecks.checkIndex(typedArray, index)
            typedArray.getResourceId(index, 0)
        }.getOrNull()
        return resourceId
    }

    fun throwIllegalArgument(message: String): Nothing = throw kotlin.IllegalArgumentException(message)

    fun throwIllegalState(message: String): Nothing = throw kotlin.IllegalStateException(message)
}
