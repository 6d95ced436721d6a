package app.petshop.singleactivity

import app.di5.ApplicationComponentImpl

/**
 * The component store's predicate that finds the application component (SingleActivity's injection);
 * kind 0 is the only one the activity uses.
 */
class ComponentFactory(private val kind: Int) : (Any) -> Boolean {

    override fun invoke(component: Any): Boolean = component is ApplicationComponentImpl

    override fun toString(): String = ApplicationComponentImpl::class.java.simpleName
}
