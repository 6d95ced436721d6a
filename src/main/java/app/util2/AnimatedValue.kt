/*
 * Pairs a spec with a float value unchecked-cast to T.
 */
package app.util2

class AnimatedValue<T, V : y.s>(
    value: Float,
    val spec: y.n_2<T, V>,
) {
    @Suppress("UNCHECKED_CAST")
    val value: T = value as T
}
