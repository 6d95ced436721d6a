/*
 * True only for a ProductAction whose wrapped() is a CartAction; null gives false.
 */
package predicate

import action.CartAction
import action.ProductAction
import entry.NavEntry

object WrappedClassifierPredicate : (NavEntry) -> Boolean {
    override fun invoke(item: NavEntry): Boolean = item.state.action()?.let { it is ProductAction && it.wrapped() is CartAction } ?: false
}
