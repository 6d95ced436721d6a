/*
 * Runs one of three actions chosen by kind on an untyped target whose real type depends on that
 * kind. The actions are building the filters view model, running a nested a8.a_2, or firing a
 * recipient add callback.
 */
package app.product;

import N7.p_2;

import addrecipient.AddRecipientBottomSheet;

import app.di10.ProductsFiltersComponent;
import app.lifecycle.OwnerResolver;
import app.recipient.RecipientCallbacks;

public final class ProductButtonAction implements a8.a_2 {
    public final int kind;
    public final Object target;

    public ProductButtonAction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ProductsFiltersBottomSheet.Companion companion = ProductsFiltersBottomSheet.companion;
                // The filters component is looked up through OwnerResolver.cache, and the sheet's
                // i0() result is cast to the nav args the factory takes. A target of another type
                // fails with ClassCastException.
                ProductsFiltersComponent productsFiltersComponent = (ProductsFiltersComponent) OwnerResolver.cache.resolve(new ProductsFiltersBottomSheet.ComponentTypeFilter());
                return productsFiltersComponent.viewModelFactory().create((ProductsFiltersNavArgs) ((ProductsFiltersBottomSheet) obj).i0());
            case 1:
                a8.a_2 function0 = (a8.a_2) obj;
                function0.invoke();
                return p_2.a;
            // Kind 2 and any unlisted kind land here, so the target must then be
            // RecipientCallbacks.
            default:
                AddRecipientBottomSheet.Companion recipientCompanion = AddRecipientBottomSheet.Companion;
                RecipientCallbacks recipientCallbacks = (RecipientCallbacks) obj;
                recipientCallbacks.onAddClick.run();
                return p_2.a;
        }
    }
}
