/*
 * Acts as a type predicate chosen by kind: 0 matches ProductScreenComponent and any other kind
 * matches ParentComponent, with toString giving that class's simple name.
 */
package app.products

import app.component.ParentComponent
import app.di.products.ProductScreenComponent

class TypeMatcher(private val kind: Int) : (Any) -> Boolean {
    override fun invoke(instance: Any): Boolean = when(this.kind) {
        0 -> instance is ProductScreenComponent
        else -> instance is ParentComponent
    }

    override fun toString(): String = when(this.kind) {
        0 -> ProductScreenComponent::class.java.simpleName
        else -> ParentComponent::class.java.simpleName
    }

}
