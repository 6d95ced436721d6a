/*
 * Predicate that accepts only ProductDependencies instances, and whose string form is that type's
 * simple name.
 */
package app.product4

import productinjection.ProductDependencies as AppComponent

class CartEventFilter : (Any) -> Boolean {

    override fun invoke(component: Any) = component is AppComponent

    override fun toString() = AppComponent::class.java.simpleName
}
