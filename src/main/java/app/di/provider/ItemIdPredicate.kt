/*
 * Answers true when any order in the pattern has the given id; a pattern with no orders never
 * matches.
 */
package app.di.provider

import app.autoorder2.AutoOrderPattern

internal class ItemIdPredicate(private val id: Int) : (AutoOrderPattern) -> Boolean {
    override fun invoke(pattern: AutoOrderPattern): Boolean {
        return pattern.orders.any { it.id == id }
    }
}
