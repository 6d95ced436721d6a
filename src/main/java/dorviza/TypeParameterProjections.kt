/*
 * Groups a type parameter with its in- and out-projected types.
 */
package dorviza

import descriptors.TypeParameterDescriptor
import types.KotlinType

internal class TypeParameterProjections(
    val typeParameter: TypeParameterDescriptor,
    val inProjection: KotlinType,
    val outProjection: KotlinType
)
