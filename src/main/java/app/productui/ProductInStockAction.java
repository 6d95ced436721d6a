/*
 * Reports the product id of the given in-stock view to a callback on each invoke, and does nothing
 * while the view has no product.
 */
package app.productui;

import N7.p_2;

import a8.l_2;

import app.product5.ProductBase;

import ru.teldevex.base_product.variants_dialog.product_variants_list.view.ProductInStockView;

public final class ProductInStockAction implements a8.a_2 {
    public final ProductInStockView f$0;
    public final l_2 f$1;

    public ProductInStockAction(ProductInStockView productInStockView, l_2 function1) {
        this.f$0 = productInStockView;
        this.f$1 = function1;
    }

    @Override
    public final Object invoke() {
        ProductBase product = this.f$0.getProduct();
        if (product != null) {
            Integer id = product.id;
            // The id is boxed, so a product without an id still reaches the callback as null.
            this.f$1.invoke(id);
        }
        return p_2.a;
    }
}
