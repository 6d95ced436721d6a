/*
 * Runs one of six screen actions chosen by kind against an untyped target whose type must match
 * that kind. Most of them build a view model from a component looked up through
 * OwnerResolver.cache and the screen's nav args.
 */
package app.product;

import F.E_2;

import N7.p_2;

import Y.l1_2;

import app.tallaren.PaymentTypeBottomSheet;
import app.injection.ProductInjector;
import app.lifecycle.OwnerResolver;
import app.parcel.PaymentTypeNavArgs;
import app.payment.di.PaymentTypeComponent;
import app.products.args.SuggestProductsBlockArgs;
import app.purchase.PurchaseFragment;
import app.purchase.PurchaseNavArgs;
import app.purchase.di.PurchasePaymentComponent;

import k0.d_2;

import ru.midabex.app.feature_product.screen.ProductFragment;

public final class ProductScreenAction implements a8.a_2 {
    public final int kind;
    public final Object target;

    public ProductScreenAction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        final Object obj = this.target;
        switch (i) {
            // Kind 0 sends ResetFilters to the sheet's e() before calling Z(), so the reset event
            // goes out ahead of the second call.
            case 0:
                ProductsFiltersBottomSheet.Companion companion = ProductsFiltersBottomSheet.Companion;
                ProductsFiltersBottomSheet productsFiltersBottomSheet = (ProductsFiltersBottomSheet) obj;
                productsFiltersBottomSheet.e().e(FilterEvent.ResetFilters.INSTANCE);
                productsFiltersBottomSheet.Z();
                return p_2.a;
            case 1:
                // Kind 1 reads the held value as a Number and pairs it with 0.0f; a held value of
                // 12 gives d_2(12.0f, 0.0f).
                return new d_2(((Number) ((l1_2) obj).getValue()).floatValue(), 0.0f);
            case 2:
                PaymentTypeComponent paymentTypeComponent = (PaymentTypeComponent) OwnerResolver.cache.resolve(new PaymentTypeBottomSheet.BComponentFilter());
                PaymentTypeBottomSheet paymentTypeBottomSheet = (PaymentTypeBottomSheet) obj;
                // The nav args come from the sheet's args holder and must be PaymentTypeNavArgs,
                // or the cast fails.
                return paymentTypeComponent.getNavigationState().create((PaymentTypeNavArgs) paymentTypeBottomSheet.args.getValue());
            case 3:
                PurchaseFragment.Companion purchaseCompanion = PurchaseFragment.Companion;
                PurchasePaymentComponent purchasePaymentComponent = (PurchasePaymentComponent) OwnerResolver.cache.resolve(new PurchaseFragment.PaymentComponentFilter());
                PurchaseFragment purchaseFragment = (PurchaseFragment) obj;
                // Unlike kinds 2 and 4, the purchase args come from the fragment's Z() result.
                return purchasePaymentComponent.viewModelFactory().create((PurchaseNavArgs) purchaseFragment.Z());
            case 4:
                ProductInjector productInjector = (ProductInjector) OwnerResolver.cache.resolve(new ProductFragment.ViewModelComponentMatcher());
                ProductFragment productFragment = (ProductFragment) obj;
                return productInjector.getScreenComponent().create((SuggestProductsBlockArgs) productFragment.args.getValue());
            // Kind 5 and any unlisted kind treat the target as E_2 and return its i() result.
            default:
                return ((E_2) obj).i();
        }
    }
}
