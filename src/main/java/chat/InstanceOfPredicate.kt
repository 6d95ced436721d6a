/*
 * Type check used to pick a component out of a cache. Type 0 matches AppComponent and any other
 * value matches MoreDependencies; toString names the class being checked.
 */
package chat

import app.more2.MoreDependencies
import di3.AppComponent

class InstanceOfPredicate(private val type: Int) : (Any) -> Boolean {
    override fun invoke(p1: Any): Boolean = when (type) {
        0 -> p1 is AppComponent
        else -> p1 is MoreDependencies
    }

    override fun toString(): String = when (type) {
        0 -> AppComponent::class.java.simpleName
        else -> MoreDependencies::class.java.simpleName
    }
}
