/*
 * Matches unwrapped types whose constructor is a captured type constructor.
 */
package dorviza

import inference.CapturedTypeConstructor
import types.UnwrappedType

internal val TypeCheckPredicate: (UnwrappedType) -> Boolean = { it.constructor is CapturedTypeConstructor }
