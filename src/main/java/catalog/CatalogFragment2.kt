/*
 * A navigation fragment for the catalog flow. CatalogScreen is its root, and compute builds a
 * CatalogComponent from the CatalogDependencies that the container matches with TypeMatcher(0).
 */
package catalog

import app.base.viewmodel.StringResources
import app.catalog.di.CatalogComponent
import catalog.di.CatalogDependencies
import common.Component
import injection.Injector
import app.core.NavigationFragment
import rg.b_2
import app.catalog3.CatalogScreen

class CatalogFragment2 : NavigationFragment() {

    override fun createRootScreen(): b_2 {
        return CatalogScreen()
    }

    override fun injectDependencies() {
        Injector.from(this).inject(this)
    }

    override fun key(): String {
        // canonicalName is null for local or anonymous classes, which is why a fixed fallback key
        // is given.
        return CatalogFragment2::class.java.canonicalName ?: "CatalogFlowFragment"
    }

    override fun compute(): Any {
        val component = Injector.container.getComponent(TypeMatcher(0)) as CatalogDependencies
        return CatalogComponent(StringResources(), Component(), component)
    }
}
