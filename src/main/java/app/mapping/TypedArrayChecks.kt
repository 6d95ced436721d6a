package app.mapping

import android.content.res.TypedArray

object TypedArrayChecks {

    /** Throws when the attribute at [index] is not set, as androidx's getXOrThrow helpers do. */
    fun checkIndex(typedArray: TypedArray, index: Int) {
        if (!typedArray.hasValue(index)) {
            TypedArrays.throwIllegalArgument("Attribute not defined in set.")
        }
    }
}

/** The resource id of the attribute at [index], or null when it is not set. */
fun TypedArray.getResourceIdOrNull(index: Int): Int? = TypedArrays.getResourceIdOrNull(this, index)
