package kotlin.jvm.internal

import h8.KType
import java.lang.reflect.Type

/** Implemented by a [KType] instance if it can provide a corresponding Java [Type]. */
internal interface JavaTypeProvider : KType {
    /**
     * Returns a Java [Type] instance corresponding to this type.
     */
    val javaType: Type
}
