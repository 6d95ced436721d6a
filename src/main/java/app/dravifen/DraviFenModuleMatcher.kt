/*
 * Matches a component that implements DraviFenDependencies; toString returns that type's simple
 * name.
 */
package app.dravifen

import app.cityreplacedi.DraviFenDependencies

class DraviFenModuleMatcher : (Any) -> Boolean {
    override fun invoke(component: Any): Boolean {
        return component is DraviFenDependencies
    }

    override fun toString(): String {
        return DraviFenDependencies::class.java.simpleName
    }
}
