/*
 * Binds a product row's image and title under a LinearLayout root. inflate creates the row with
 * layout params from parent and adds it only on request. It then passes the row to bind, which
 * finds the image and then the title and throws, naming whichever it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/** ViewBinding of order_product_item (a product row of the auto-order blocker sheet), written by hand in the generated form. */
public final class OrderProductItem implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView image;
    public final TextView titleText;

    private OrderProductItem(LinearLayout rootView, ImageView image, TextView titleText) {
        this.rootView = rootView;
        this.image = image;
        this.titleText = titleText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static OrderProductItem inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, because addView is called on it without a
        // check.
        View root = inflater.inflate(R.layout.order_product_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OrderProductItem bind(View rootView) {
        int id = R.id.image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                return new OrderProductItem((LinearLayout) rootView, image, titleText);
            }
        }
        // id holds the last id tried: the image's when the image is missing, the title's
        // otherwise.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
