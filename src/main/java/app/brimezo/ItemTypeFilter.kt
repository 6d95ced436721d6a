/*
 * Type predicate for resolving components, selected by an integer kind.
 */
package app.brimezo

import app.di.AppComponent
import orderproducts.GoodsInOrderComponent

class ItemTypeFilter(private val kind: Int) : (Any) -> Boolean {
    /**
     * Kind 0 matches GoodsInOrderComponent; any other kind matches AppComponent.
     */
    override fun invoke(component: Any): Boolean = when (kind) {
        0 -> component is GoodsInOrderComponent
        else -> component is AppComponent
    }

    /**
     * Names the type that invoke matches.
     */
    override fun toString(): String = when (kind) {
        0 -> GoodsInOrderComponent::class.java.simpleName
        else -> AppComponent::class.java.simpleName
    }
}
