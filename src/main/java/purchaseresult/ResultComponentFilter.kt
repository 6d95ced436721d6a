/*
 * Matches only ResultComponent instances in component searches; toString gives its simple name.
 */
package purchaseresult

import app.orderproducts.di.ResultComponent

internal class ResultComponentFilter : (Any) -> Boolean {
    override fun invoke(component: Any) = component is ResultComponent
    override fun toString() = ResultComponent::class.java.simpleName
}
