/*
 * Has two forms: one built from two ViewGroups, and one built from six ProductImageItemViews and a
 * MoreElementView found after inflating a layout into a parent. In the seven-view form, leftGroup
 * and rightGroup alias moreElement and sixthProduct, and getRoot takes the root from leftGroup's
 * parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import ru.teldevex.petshop.core_ui.carousel_slider.MoreElementView;
import ru.teldevex.petshop.core_ui.order.ProductImageItemView;

public final class ImagePairBinding implements ViewBinding {

    public final ViewGroup leftGroup;
    public final ViewGroup rightGroup;

    // The six product images and the "+N" counter of a My orders row (core_ui/order/OrderHistoryProductImageListView;
    // layout order_product_images); null in the two-group form.
    public ProductImageItemView fifthProduct;
    public ProductImageItemView firstProduct;
    public ProductImageItemView fourthProduct;
    public MoreElementView moreElement;
    public ProductImageItemView secondProduct;
    public ProductImageItemView sixthProduct;
    public ProductImageItemView thirdProduct;

    /**
     * Parameters come in alphabetical order of their names (fifth, first, fourth, more, second,
     * sixth, third), not in product order. The assignments compile only because MoreElementView
     * and ProductImageItemView are ViewGroup subtypes.
     */
    public ImagePairBinding(ProductImageItemView productImageItemView, ProductImageItemView productImageItemView2, ProductImageItemView productImageItemView3, MoreElementView moreElementView, ProductImageItemView productImageItemView4, ProductImageItemView productImageItemView5, ProductImageItemView productImageItemView6) {
        // leftGroup is the more element and rightGroup the sixth product, so getRoot returns the
        // more element's parent.
        this.leftGroup = moreElementView;
        this.rightGroup = productImageItemView5;
        this.fifthProduct = productImageItemView;
        this.firstProduct = productImageItemView2;
        this.fourthProduct = productImageItemView3;
        this.moreElement = moreElementView;
        this.secondProduct = productImageItemView4;
        this.sixthProduct = productImageItemView5;
        this.thirdProduct = productImageItemView6;
    }

    /**
     * The two-group form leaves all seven product fields null.
     */
    public ImagePairBinding(ViewGroup viewGroup, ViewGroup viewGroup2) {
        this.leftGroup = viewGroup;
        this.rightGroup = viewGroup2;
    }

    @Override
    public View getRoot() {
        return (View) leftGroup.getParent();
    }

    /** Inflates layout order_product_images into [parent] (its root). */
    public static ImagePairBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        inflater.inflate(ru.teldevex.petshop.R.layout.order_product_images, parent);
        // The views are looked up under parent, where the layout was just attached, and passed in
        // the constructor's parameter order.
        return new ImagePairBinding(parent.findViewById(ru.teldevex.petshop.R.id.fifthProduct),
                parent.findViewById(ru.teldevex.petshop.R.id.firstProduct), parent.findViewById(ru.teldevex.petshop.R.id.fourthProduct),
                parent.findViewById(ru.teldevex.petshop.R.id.moreElement), parent.findViewById(ru.teldevex.petshop.R.id.secondProduct),
                parent.findViewById(ru.teldevex.petshop.R.id.sixthProduct), parent.findViewById(ru.teldevex.petshop.R.id.thirdProduct));
    }
}
