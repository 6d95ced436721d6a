/*
 * A function object whose behaviour depends on kind: kind 0 tests whether the argument is a
 * SearchFiltersDependencies and names that class in toString, while other kinds cast the argument.
 */
package search

import soltatro.SearchFiltersDependencies

class ComponentPredicate(
    private val kind: Int,
) : Function1<Any, Any> {
    @Suppress("MagicNumber")
    override fun invoke(p1: Any): Any =
        when (kind) {
            0 -> p1 is SearchFiltersDependencies
            else -> p1 as q8.b_2
        }

    override fun toString(): String =
        when (kind) {
            0 -> SearchFiltersDependencies::class.java.simpleName
            else -> super.toString()
        }
}
