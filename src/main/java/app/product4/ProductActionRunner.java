/*
 * Runs one of three product-screen actions, chosen by an integer code. The target and value are
 * held as plain Objects and cast only when invoke runs, so a wrong pairing fails at that point
 * rather than at construction.
 */
package app.product4;

import N7.p_2;

import Y.l1_2;

import app.cart6.CartProductCardActions;

import app.product5.ProductBase;
import app.product5.ProductDetails;
import app.product5.VideoDetails;

import app.productdetail.state.ProductEvent;
import app.productdetail.state.ProductScreenState;
import app.productdetail.state.ProductStateKt;

import ru.midabex.app.feature_product.screen.ProductViewModel;

public final class ProductActionRunner implements a8.a_2 {

    public final Object target;

    public final Object value;

    /**
     * Selects the branch in invoke. 0 clears a variant's express-loading flag, 1 sends a video URL
     * click, and any other value reports a favorite click on a cart product card.
     */
    public final int action;

    public ProductActionRunner(Object target, int action, Object value) {
        this.action = action;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        Object value = this.value;
        Object target = this.target;
        switch (this.action) {
            // Expects a ProductViewModel target and a ProductDetails value. It replaces the whole
            // state with a copy in which that product id's express loading is false, which
            // reverses ProductLoadAction.
            case 0:
                int stable = ProductViewModel.stable;
                ProductViewModel productViewModel = (ProductViewModel) target;
                productViewModel.setCurrentState(ProductStateKt.setVariantExpressLoading((ProductScreenState) productViewModel.getCurrentState(), ((ProductDetails) value).id, false));
                break;
            // Expects an event callback as the target and VideoDetails as the value. It sends an
            // OnUrlClick event carrying the video URL.
            case 1:
                ((a8.l_2) target).invoke(new ProductEvent.OnUrlClick(((VideoDetails) value).videoUrl));
                break;
            // Expects an l1_2 value whose current value is a ProductBase. That value is read
            // twice, once for the id and once for hasFavorites, and both are boxed before being
            // passed to onFavoriteClick.
            default:
                ((CartProductCardActions) target).onFavoriteClick.invoke(Integer.valueOf(((ProductBase) ((l1_2) value).getValue()).id), Boolean.valueOf(((ProductBase) ((l1_2) value).getValue()).hasFavorites));
                break;
        }
        return p_2.a;
    }
}
