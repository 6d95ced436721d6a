package ru.teldevex.petshop.core_ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.teldevex.petshop.core_ui.R;

/** ViewBinding of a bottom sheet's top bar with its close text (or a cancel text) (a sheet's layout holds it), written by hand in the generated form. */
public final class TopCloseBottomSheetBinding implements ViewBinding {
    private final View rootView;
    public final TextView cancelText;
    public final TextView closeText;

    private TopCloseBottomSheetBinding(View rootView, TextView cancelText, TextView closeText) {
        this.rootView = rootView;
        this.cancelText = cancelText;
        this.closeText = closeText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static TopCloseBottomSheetBinding bind(View rootView) {
        int id = R.id.cancelText;
        TextView cancelText = ViewBindings.findChildViewById(rootView, id);
        if (cancelText != null) {
            id = R.id.closeText;
            TextView closeText = ViewBindings.findChildViewById(rootView, id);
            if (closeText != null) {
                return new TopCloseBottomSheetBinding(rootView, cancelText, closeText);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
