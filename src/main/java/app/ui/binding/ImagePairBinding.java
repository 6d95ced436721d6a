package app.ui.binding;

import android.view.View;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import ru.teldevex.petshop.core_ui.carousel_slider.MoreElementView;
import ru.teldevex.petshop.core_ui.order.ProductImageItemView;

/**
 * Keeps only two groups, whatever constructor is used.
 */
public final class ImagePairBinding implements ViewBinding {

    public final ViewGroup leftGroup;
    public final ViewGroup rightGroup;

    /**
     * Of the seven views only the more element and the fifth image item are kept; the rest are
     * dropped.
     */
    public ImagePairBinding(ProductImageItemView productImageItemView, ProductImageItemView productImageItemView2, ProductImageItemView productImageItemView3, MoreElementView moreElementView, ProductImageItemView productImageItemView4, ProductImageItemView productImageItemView5, ProductImageItemView productImageItemView6) {
        this.leftGroup = moreElementView;
        this.rightGroup = productImageItemView5;
    }

    public ImagePairBinding(ViewGroup viewGroup, ViewGroup viewGroup2) {
        this.leftGroup = viewGroup;
        this.rightGroup = viewGroup2;
    }

    @Override
    public View getRoot() {
        return (View) leftGroup.getParent();
    }
}
