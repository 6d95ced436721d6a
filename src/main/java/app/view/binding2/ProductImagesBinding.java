/*
 * Keeps the more-element view passed in and returns it as the binding's root. Callers reach the
 * binding's content only through that view.
 */
package app.view.binding2;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import ru.teldevex.petshop.core_ui.carousel_slider.MoreElementView;
import ru.teldevex.petshop.core_ui.order.ProductImageItemView;

public final class ProductImagesBinding implements ViewBinding {

    public final MoreElementView moreElementView;

    /**
     * Arguments must come in the declared order, with the more-element view fourth among the
     * eight.
     */
    public ProductImagesBinding(ProductImageItemView imageView,
                                ProductImageItemView imageView2,
                                ProductImageItemView imageView3,
                                MoreElementView moreElementView,
                                ProductImageItemView imageView5,
                                ProductImageItemView imageView6,
                                ProductImageItemView imageView7,
                                ProductImageItemView imageView8) {
        this.moreElementView = moreElementView;
    }

    @Override
    public View getRoot() {
        return moreElementView;
    }
}
