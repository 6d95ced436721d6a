/*
 * Predicate that accepts a component only when it implements TabControllerDependencies, and names
 * that type in toString.
 */
package tabcontainer

import tabs.TabControllerDependencies

class TabComponentFilter : (Any) -> Boolean {

    override fun invoke(component: Any): Boolean {
        return component is TabControllerDependencies
    }

    override fun toString(): String {
        return TabControllerDependencies::class.java.simpleName
    }
}
