/*
 * A function object that matches any value that is an AppComponent; toString reports that class's
 * simple name.
 */
package search4

import app.search.bridge.AppComponent

class CartItemPredicate : (Any) -> Boolean {
    override fun invoke(component: Any): Boolean {
        return component is AppComponent
    }

    override fun toString(): String {
        return AppComponent::class.java.simpleName
    }
}
