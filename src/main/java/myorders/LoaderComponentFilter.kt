/*
 * A predicate that matches CoreComponent instances; its toString returns that class's simple name.
 */
package myorders

import app.di3.CoreComponent

class LoaderComponentFilter : Function1<Any, Boolean> {
    public override fun invoke(component: Any): Boolean {
        return component is CoreComponent
    }

    public override fun toString() = CoreComponent::class.java.simpleName
}
