/*
 * True if the entry's action is a CartAction or ProductAction; null gives false.
 */
package predicate

import action.CartAction
import action.ProductAction
import entry.NavEntry

object ClassifierOrWrapperPredicate : (NavEntry) -> Boolean {
    override fun invoke(item: NavEntry): Boolean = item.state.action()?.let { it is CartAction || it is ProductAction } ?: false
}
