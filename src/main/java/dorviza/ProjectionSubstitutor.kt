package dorviza

import inference.CapturedTypeConstructor
import types.TypeConstructor
import types.TypeConstructorSubstitution
import types.TypeProjection
import types.TypeProjectionImpl

internal class ProjectionSubstitutor : TypeConstructorSubstitution() {
    /**
     * Returns null for every non-captured constructor, so those types stay unsubstituted.
     */
    override operator fun get(key: TypeConstructor): TypeProjection? {
        if (key !is CapturedTypeConstructor) return null
        // Any other captured projection is handed back unchanged.
        return when {
            // A star projection is replaced by a projection of kind 3 over the same type
            key.projection.isStarProjection() -> TypeProjectionImpl(3, key.projection.type)
            else -> key.projection
        }
    }
}
