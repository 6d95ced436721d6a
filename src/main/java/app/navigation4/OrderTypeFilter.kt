/*
 * Type predicate selecting the application or checkout component by integer kind.
 */
package app.navigation4

import app.di5.ApplicationComponentImpl as AppComponent
import checkout.CheckoutComponent

class OrderTypeFilter(private val kind: Int) : (Any) -> Boolean {
    /**
     * Kind 0 matches the application component; any other kind matches CheckoutComponent.
     */
    override fun invoke(component: Any): Boolean = when (kind) {
        0 -> component is AppComponent
        else -> component is CheckoutComponent
    }

    override fun toString(): String = when (kind) {
        0 -> AppComponent::class.java.simpleName
        else -> CheckoutComponent::class.java.simpleName
    }
}
