/*
 * Binds the delete-with-value sheet under a LinearLayout root: a label and a detail text, a
 * warning, the delete button and a secondary text button. bind looks the five views up in that
 * order and builds the binding only when all are present. The first missing view ends the search,
 * and its resource name goes into a NullPointerException.
 */
package ru.teldevex.petshop.core_ui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.teldevex.petshop.core_ui.BaseButton;

/** ViewBinding of bottom_sheet_delete_with_value (the delete-address sheet), written by hand in the generated form. */
public final class BottomSheetDeleteWithValueBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView labelView;
    public final TextView detailView;
    public final TextView warning;
    public final BaseButton deleteButton;
    public final TextView buttonSecondary;

    /**
     * Public, so a binding can also be built from views a caller already holds, without bind's
     * null checks.
     */
    public BottomSheetDeleteWithValueBinding(LinearLayout rootView, TextView labelView, TextView detailView, TextView warning,
            BaseButton deleteButton, TextView buttonSecondary) {
        this.rootView = rootView;
        this.labelView = labelView;
        this.detailView = detailView;
        this.warning = warning;
        this.deleteButton = deleteButton;
        this.buttonSecondary = buttonSecondary;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BottomSheetDeleteWithValueBinding bind(View rootView) {
        // The ids are read from app.R, not from a core_ui R class.
        int id = app.R.id.labelView;
        TextView labelView = ViewBindings.findChildViewById(rootView, id);
        // Each nested if guards the next lookup. When one fails, control drops out to the error
        // path with id still holding that view's id; for example, it is app.R.id.warning if the
        // label and detail were found.
        if (labelView != null) {
            id = app.R.id.detailView;
            TextView detailView = ViewBindings.findChildViewById(rootView, id);
            if (detailView != null) {
                id = app.R.id.warning;
                TextView warning = ViewBindings.findChildViewById(rootView, id);
                if (warning != null) {
                    id = app.R.id.deleteButton;
                    BaseButton deleteButton = ViewBindings.findChildViewById(rootView, id);
                    if (deleteButton != null) {
                        id = app.R.id.buttonSecondary;
                        TextView buttonSecondary = ViewBindings.findChildViewById(rootView, id);
                        if (buttonSecondary != null) {
                            return new BottomSheetDeleteWithValueBinding((LinearLayout) rootView, labelView, detailView, warning,
                                    deleteButton, buttonSecondary);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
