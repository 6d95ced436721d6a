/*
 * Builds a ProductsFiltersViewModel from the given nav args plus one value pulled from each
 * supplier in the shared dependencies.
 */
package app.product;

public final class ProductPresenterFactory implements ProductsFiltersViewModel.ViewModelFactory {
    public final ProductDependencies dependencies;

    public ProductPresenterFactory(ProductDependencies productDependencies) {
        this.dependencies = productDependencies;
    }

    @Override
    public final ProductsFiltersViewModel create(ProductsFiltersNavArgs navArgs) {
        ProductDependencies productDependencies = this.dependencies;
        // Every create call queries all six suppliers again, in the order the view model
        // constructor takes them.
        return new ProductsFiltersViewModel(navArgs, productDependencies.userProvider.get(), productDependencies.settingsProvider.get(), productDependencies.productProvider.get(), productDependencies.stockProvider.get(), productDependencies.labelProvider.get(), productDependencies.variantProvider.get());
    }
}
