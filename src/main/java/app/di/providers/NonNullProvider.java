/*
 * Supplies one of two objects from get, picked by variant, from a source whose expected type
 * depends on that variant.
 */
package app.di.providers;

import B4.E_2;

import app.catalog.data.CatalogRepository;

import app.purchase.PurchaseHolder;

import app.service.PurchaseService;

public final class NonNullProvider implements z7.b_2 {
    public final int variant;
    public final Object source;

    public NonNullProvider(int i, Object obj) {
        this.variant = i;
        this.source = obj;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                // Variant 0 expects source to be a provider of CatalogRepository, and it builds a
                // new GetSortingAndCategoriesUseCase on every call.
                CatalogRepository catalogRepository = (CatalogRepository) ((z7.b_2) this.source).get();
                return new GetSortingAndCategoriesUseCase(catalogRepository);
            default:
                // Any other variant expects a PurchaseHolder whose value is a PurchaseService.
                // That same service is returned after the E_2.b check, rather than a new one.
                PurchaseService service = (PurchaseService) ((PurchaseHolder) this.source).value;
                E_2.b(service, "Cannot return null from a non-@Nullable @Provides method");
                return service;
        }
    }
}
