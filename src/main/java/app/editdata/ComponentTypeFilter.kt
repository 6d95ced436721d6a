/*
 * Matches any object that is a CoreComponent, and toString reports that class's simple name.
 */
package app.editdata

import app.di3.CoreComponent

internal class ComponentTypeFilter : (Any) -> Boolean {
    override fun invoke(component: Any): Boolean {
        return component is CoreComponent
    }

    override fun toString(): String {
        return CoreComponent::class.java.simpleName
    }
}
