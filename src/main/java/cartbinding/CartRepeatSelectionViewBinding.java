/*
 * Binds the cart_repeat_selection_view merge layout, whose views sit directly in the given root,
 * and exposes its order_products_image_list recycler.
 */
package cartbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.teldevex.petshop.R;

/** View binding of layout/cart_repeat_selection_view.xml (a merge layout, RepeatSelectionView's), written by hand in the generated form. */
public final class CartRepeatSelectionViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final RecyclerView orderProductsImageList;

    private CartRepeatSelectionViewBinding(@NonNull View rootView, @NonNull RecyclerView orderProductsImageList) {
        this.rootView = rootView;
        this.orderProductsImageList = orderProductsImageList;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The root is the view passed to bind, which is the container that holds the merged views.
        return rootView;
    }

    @NonNull
    public static CartRepeatSelectionViewBinding bind(@NonNull View rootView) {
        // The lookup searches below the root. If no such RecyclerView is found, bind stops with a
        // NullPointerException whose message names the resource, ending in
        // id/order_products_image_list.
        int id = R.id.order_products_image_list;
        RecyclerView orderProductsImageList = ViewBindings.findChildViewById(rootView, id);
        if (orderProductsImageList != null) {
            return new CartRepeatSelectionViewBinding(rootView, orderProductsImageList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
