/*
 * Predicate that matches objects of the application component class; toString returns that class's
 * simple name.
 */
package login.flow

import app.di5.ApplicationComponentImpl as CoreComponent

class ComponentTypeMatcher : (Any) -> Boolean {

    override fun invoke(component: Any): Boolean = component is CoreComponent

    override fun toString(): String =
        CoreComponent::class.java.simpleName

}
