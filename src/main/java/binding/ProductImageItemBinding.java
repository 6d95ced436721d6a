/*
 * Binds the product_image_item layout, inflated straight into a caller's ViewGroup. That ViewGroup
 * then serves as the binding's root, and the binding exposes its productImage view as image.
 */
package binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/** The view of layout product_image_item: a product's image (core_ui/order/ProductImageItemView). */
public final class ProductImageItemBinding implements ViewBinding {

    private final ViewGroup rootView;

    public final ImageView image;

    public ProductImageItemBinding(ViewGroup rootView, ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    public ViewGroup getRoot() {
        return rootView;
    }

    /** Inflates layout product_image_item into [parent] (its root). */
    public static ProductImageItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With a non-null parent, inflate attaches the layout's views to parent, so findViewById
        // on parent reaches productImage.
        inflater.inflate(ru.teldevex.petshop.R.layout.product_image_item, parent);
        return new ProductImageItemBinding(parent, parent.findViewById(ru.teldevex.petshop.R.id.productImage));
    }
}
