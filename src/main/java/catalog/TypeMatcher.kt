/*
 * A type test used as a lookup predicate. Kind 0 matches CatalogDependencies and every other kind
 * matches AppComponent, and toString names the same type for error messages.
 */
package catalog

import app.di.AppComponent
import catalog.di.CatalogDependencies

class TypeMatcher(val kind: Int) : (Any?) -> Boolean {

    override fun invoke(p0: Any?): Boolean {
        return when (kind) {
            0 -> { p0 is CatalogDependencies }
            else -> { p0 is AppComponent }
        }
    }

    override fun toString(): String {
        return when (kind) {
            0 -> { CatalogDependencies::class.java.simpleName }
            else -> { AppComponent::class.java.simpleName }
        }
    }
}
