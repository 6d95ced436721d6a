/*
 * Predicate that matches any component that is a ShopDependencies. Its toString returns that
 * interface's simple name.
 */
package app.tallaren

import app.di.component2.ShopDependencies

internal class ComponentFilter : (Any) -> Boolean {
    override fun invoke(component: Any): Boolean = component is ShopDependencies

    override fun toString(): String = ShopDependencies::class.java.simpleName
}
