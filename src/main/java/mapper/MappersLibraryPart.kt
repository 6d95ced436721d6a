package mapper

import m1.i_2.b_2
import m1.s

/**
 * Applies [offset] relative to [edge].
 */
public fun s.applyOffset(edge: b_2, offset: Float = 0.0f) {
    a(edge, offset, 0)
}
