/*
 * Action that marks one product's variant as express-loading on a ProductViewModel. The view model
 * and product details are captured at construction and used only when invoke runs, and
 * ProductActionRunner case 0 clears the flag again.
 */
package app.product4;

import N7.p_2;

import app.product5.ProductDetails;

import app.productdetail.state.ProductScreenState;
import app.productdetail.state.ProductStateKt;

import ru.midabex.app.feature_product.screen.ProductViewModel;

public final class ProductLoadAction implements a8.a_2 {

    public final ProductViewModel productViewModel;

    public final ProductDetails productDetails;

    public ProductLoadAction(ProductViewModel productViewModel, ProductDetails productDetails) {
        this.productViewModel = productViewModel;
        this.productDetails = productDetails;
    }

    /**
     * Marks this product's variant as express-loading by replacing the whole current state;
     * ProductActionRunner case 0 undoes it by passing false.
     */
    @Override
    public final Object invoke() {
        int stable = ProductViewModel.stable;
        ProductViewModel productViewModel = this.productViewModel;
        // The flag is keyed by the product id and set to true. The returned state then replaces
        // the whole current state.
        productViewModel.setCurrentState(ProductStateKt.setVariantExpressLoading((ProductScreenState) productViewModel.getCurrentState(), this.productDetails.id, true));
        return p_2.a;
    }
}
