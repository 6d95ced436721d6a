/*
 * Binds a sheet's top bar, which holds a cancel text and a reset text. bind needs both texts under
 * the given view and throws naming the first one missing. The root is kept as a plain View, so no
 * cast is made and the bar's container can be any view type.
 */
package ru.teldevex.petshop.core_ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.teldevex.petshop.core_ui.R;

/** ViewBinding of a bottom sheet's top bar with its cancel text (a sheet's layout holds it), written by hand in the generated form. */
public final class TopCancelBottomSheetBinding implements ViewBinding {
    private final View rootView;
    public final TextView cancelText;
    public final TextView resetText;

    private TopCancelBottomSheetBinding(View rootView, TextView cancelText, TextView resetText) {
        this.rootView = rootView;
        this.cancelText = cancelText;
        this.resetText = resetText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static TopCancelBottomSheetBinding bind(View rootView) {
        int id = R.id.cancelText;
        TextView cancelText = ViewBindings.findChildViewById(rootView, id);
        if (cancelText != null) {
            id = R.id.resetText;
            TextView resetText = ViewBindings.findChildViewById(rootView, id);
            if (resetText != null) {
                // The root is the view that was passed in, and both texts were found beneath it.
                return new TopCancelBottomSheetBinding(rootView, cancelText, resetText);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
