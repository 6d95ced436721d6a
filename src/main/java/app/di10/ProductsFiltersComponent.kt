package app.di10

import app.base.viewmodel.StringResources
import app.product.ProductsFiltersBottomSheet
import app.product.ProductsFiltersNavArgs
import app.product.ProductsFiltersViewModel
import app.supply.SearchFiltersDialogManager

/**
 * The filters sheet's component: the sheet finds it in the component store (ProductsFiltersBottomSheet.compute)
 * and builds its view model through it, from the application component's [ParentComponent].
 */
internal class ProductsFiltersComponent(
    private val strings: StringResources,
    private val parent: ParentComponent,
) {
    /** The sheet has no injected fields: its view model comes from [viewModelFactory]. */
    fun inject(sheet: ProductsFiltersBottomSheet) = Unit

    fun viewModelFactory(): ProductsFiltersViewModel.ViewModelFactory =
        object : ProductsFiltersViewModel.ViewModelFactory {
            override fun create(args: ProductsFiltersNavArgs): ProductsFiltersViewModel =
                ProductsFiltersViewModel(
                    args,
                    parent.errorHandler(),
                    SearchFiltersDialogManager(),
                    parent.searchFiltersAction(),
                    parent.filtersUpdatingAction(),
                    parent.mainSuccessAction(),
                    parent.productsWithFiltersUseCase(),
                )
        }
}
