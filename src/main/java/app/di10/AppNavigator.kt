/*
 * Declares the hooks that supply the search and product filter view model factories and bind the
 * two filter sheets.
 */
package app.di10

import app.product.ProductsFiltersBottomSheet
import app.product.ProductsFiltersViewModel
import search.SearchFiltersSheet
import search.SearchFiltersViewModel

interface AppNavigator {
    fun getTabRouter(): SearchFiltersViewModel.Factory
    fun getTabStack(): ProductsFiltersViewModel.ViewModelFactory
    fun bindToolbar(bottomSheet: ProductsFiltersBottomSheet)
    fun bindMenu(sheet: SearchFiltersSheet)
}
