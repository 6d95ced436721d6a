package app.catalog.di

import app.catalog.CatalogViewModel
import ru.midabex.app.feature_catalog.categories.screen.CatalogByCategoryFragment
import ru.midabex.app.feature_catalog.categories.screen.CatalogByCategoryViewModel
import ru.midabex.app.feature_catalog.main.screen.CatalogFragment

/**
 * The catalog screens' component (CatalogCategoriesComponent): injects the catalog fragments and builds their view
 * models; the fragments find it in the component store.
 */
interface CatalogComponent {
    fun injectCatalog(fragment: CatalogFragment)

    // left out (catalog/CatalogFragment2, out for good): fun injectCart(fragment: CatalogFragment2)

    fun injectCategories(fragment: CatalogByCategoryFragment)

    /** The assisted factory of the category screen's view model. */
    fun getCategoriesComponent(): CatalogByCategoryViewModel.Factory

    /** A new catalog home view model with its whole graph. */
    fun getRouter(): CatalogViewModel
}
