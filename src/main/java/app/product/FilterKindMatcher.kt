/*
 * Tests whether a component implements one of three interfaces chosen by an integer kind, and
 * reports that interface's simple name from toString.
 */
package app.product

import app.api.ApiComponent
import app.di.AppComponent
import app.di10.ParentComponent

// Matches a dependency component by its type; the string form is the expected type's name
class FilterKindMatcher(private val kind: Int) : (Any) -> Boolean {

    override fun invoke(component: Any): Boolean {
        // Any kind other than PARENT (0) or APP (1), such as 2 or -1, falls through to the
        // ApiComponent check, and toString does the same.
        return when (kind) {
            PARENT -> component is ParentComponent
            APP -> component is AppComponent
            else -> component is ApiComponent
        }
    }

    override fun toString(): String {
        return when (kind) {
            PARENT -> ParentComponent::class.java.simpleName
            APP -> AppComponent::class.java.simpleName
            else -> ApiComponent::class.java.simpleName
        }
    }

    companion object {

        const val PARENT = 0

        const val APP = 1
    }
}
