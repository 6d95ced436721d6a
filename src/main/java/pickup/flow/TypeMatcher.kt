/*
 * Predicate over component objects. Kind 0 matches AppDependencies, kind 1 matches AppComponent,
 * and any other value matches ScreenComponent, imported here under the alias AutoOrderComponent.
 */
package pickup.flow

import app.di6.ScreenComponent as AutoOrderComponent
import app.di6.AppComponent
import app.di6.AppDependencies

// Matches a component instance against the type selected by kind
class TypeMatcher(private val kind: Int) : (Any) -> Boolean {
    override fun invoke(component: Any) = when (kind) {
        0 -> component is AppDependencies
        1 -> component is AppComponent
        else -> component is AutoOrderComponent
    }

    /**
     * Returns the simple name of the type that invoke tests. Any kind other than 0 or 1, e.g. 5,
     * prints ScreenComponent, the real class name rather than the alias.
     */
    override fun toString() = when (kind) {
        0 -> AppDependencies::class.java.simpleName
        1 -> AppComponent::class.java.simpleName
        else -> AutoOrderComponent::class.java.simpleName
    }
}
