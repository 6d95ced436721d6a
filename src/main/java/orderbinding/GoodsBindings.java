/*
 * Holds the views of the order goods layout. bind looks up eight child views by id under the given
 * root and builds the binding only when all of them are found. Otherwise it throws a
 * NullPointerException that names the resource of the first missing id. Because the layout is a
 * merge layout, the root is the parent the views were merged into.
 */
package orderbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.teldevex.petshop.R;
import ru.teldevex.petshop.core_ui.order.ProductImageListView;

/** View binding of layout/order_view_goods.xml (a merge layout, GoodsView's), written by hand in the generated form. */
public final class GoodsBindings implements ViewBinding {
    /**
     * This is exactly the view passed to bind, and getRoot returns it.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView allLinkText;

    @NonNull
    public final TextView bonusesCount;

    @NonNull
    public final View bonusesDivider;

    @NonNull
    public final ImageView bonusesIcon;

    @NonNull
    public final TextView goodsTitle;

    @NonNull
    public final TextView preliminaryPrice;

    @NonNull
    public final ProductImageListView productImages;

    @NonNull
    public final TextView totalPrice;

    /**
     * Private: instances come only from bind, after every lookup has returned a non-null view.
     */
    private GoodsBindings(@NonNull View rootView, @NonNull TextView allLinkText, @NonNull TextView bonusesCount,
            @NonNull View bonusesDivider, @NonNull ImageView bonusesIcon, @NonNull TextView goodsTitle,
            @NonNull TextView preliminaryPrice, @NonNull ProductImageListView productImages, @NonNull TextView totalPrice) {
        this.rootView = rootView;
        this.allLinkText = allLinkText;
        this.bonusesCount = bonusesCount;
        this.bonusesDivider = bonusesDivider;
        this.bonusesIcon = bonusesIcon;
        this.goodsTitle = goodsTitle;
        this.preliminaryPrice = preliminaryPrice;
        this.productImages = productImages;
        this.totalPrice = totalPrice;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GoodsBindings bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break it names the view that was
        // missing.
        int id;
        // A labeled block: any failed lookup breaks out past the return to the throw below.
        missingId: {
            id = R.id.allLinkText;
            // Returns null when no view with this id is found under rootView, which ends the
            // binding at the first gap.
            TextView allLinkText = ViewBindings.findChildViewById(rootView, id);
            if (allLinkText == null) {
                break missingId;
            }
            id = R.id.bonusesCount;
            TextView bonusesCount = ViewBindings.findChildViewById(rootView, id);
            if (bonusesCount == null) {
                break missingId;
            }
            id = R.id.bonusesDivider;
            View bonusesDivider = ViewBindings.findChildViewById(rootView, id);
            if (bonusesDivider == null) {
                break missingId;
            }
            id = R.id.bonusesIcon;
            ImageView bonusesIcon = ViewBindings.findChildViewById(rootView, id);
            if (bonusesIcon == null) {
                break missingId;
            }
            id = R.id.goodsTitle;
            TextView goodsTitle = ViewBindings.findChildViewById(rootView, id);
            if (goodsTitle == null) {
                break missingId;
            }
            id = R.id.preliminaryPrice;
            TextView preliminaryPrice = ViewBindings.findChildViewById(rootView, id);
            if (preliminaryPrice == null) {
                break missingId;
            }
            id = R.id.productImages;
            ProductImageListView productImages = ViewBindings.findChildViewById(rootView, id);
            if (productImages == null) {
                break missingId;
            }
            id = R.id.totalPrice;
            TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
            if (totalPrice == null) {
                break missingId;
            }
            // Reached only when all eight lookups have succeeded.
            return new GoodsBindings(rootView, allLinkText, bonusesCount, bonusesDivider, bonusesIcon, goodsTitle,
                    preliminaryPrice, productImages, totalPrice);
        }
        // Turns the numeric id into its resource name for the message; if bonusesIcon is missing,
        // the message names bonusesIcon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
