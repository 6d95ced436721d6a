/*
 * Predicate that accepts only AppComponent instances and prints as that class's simple name.
 */
package app.profile.mydata

import app.di3.AppComponent

class ComponentFilter : (Any) -> Boolean {
    override fun invoke(component: Any): Boolean = component is AppComponent

    override fun toString(): String = AppComponent::class.java.simpleName
}
