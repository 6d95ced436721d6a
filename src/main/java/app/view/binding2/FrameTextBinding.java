/*
 * Wraps a FrameLayout root and its text view. bind casts the given view to FrameLayout and finds
 * the text by id. getRoot is narrowed to return the FrameLayout type, so callers need no cast.
 */
package app.view.binding2;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import ru.teldevex.petshop.R;

import android.widget.FrameLayout;
import android.widget.TextView;

public final class FrameTextBinding implements ViewBinding {


    public final FrameLayout frameLayout;


    public final TextView textView;

    public FrameTextBinding(FrameLayout frameLayout, TextView textView) {
        this.frameLayout = frameLayout;
        this.textView = textView;
    }

    @Override
    public FrameLayout getRoot() {
        return frameLayout;
    }

    /** Binds layout layout_cart_item_quantity_overlay (core_ui/order/ProductImageItemView's quantity badge). */
    public static FrameTextBinding bind(View view) {
        // findViewById returns null when quantityOverlayText is absent, and that null is stored as
        // textView. A view that is not a FrameLayout throws ClassCastException.
        return new FrameTextBinding((FrameLayout) view, view.findViewById(R.id.quantityOverlayText));
    }
}
