/*
 * Matches only AppComponent instances for a cache lookup; toString returns that class's simple
 * name.
 */
package app.order4

import app.di7.AppComponent

class ComponentTypeFilter : (Any) -> Boolean {

    override fun invoke(component: Any): Boolean {
        return component is AppComponent
    }

    override fun toString(): String {
        return AppComponent::class.java.simpleName
    }
}
