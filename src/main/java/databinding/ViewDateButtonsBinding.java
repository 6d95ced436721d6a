/*
 * Gives typed access to a merge layout's row of date buttons. inflate() adds the layout's children
 * straight into the given parent, then bind() finds the button container under that parent, so the
 * parent becomes the binding's root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.teldevex.petshop.R;

/** View binding of layout/view_date_buttons.xml (a merge layout, DateButtonViewGroup's row of date buttons), written by hand in the generated form. */
public final class ViewDateButtonsBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout buttonContainer;

    private ViewDateButtonsBinding(@NonNull View rootView, @NonNull LinearLayout buttonContainer) {
        this.rootView = rootView;
        this.buttonContainer = buttonContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDateButtonsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a root given, this overload attaches the merged children to parent, and a merge
        // layout cannot be inflated without a root, which is why parent is required.
        inflater.inflate(R.layout.view_date_buttons, parent);
        // The parent is passed as root because a merge layout has no view of its own to return.
        return bind(parent);
    }

    @NonNull
    public static ViewDateButtonsBinding bind(@NonNull View rootView) {
        int id = R.id.button_container;
        LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
        if (buttonContainer != null) {
            return new ViewDateButtonsBinding(rootView, buttonContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing container fails here with the id's full resource name, instead of leaving a
        // null field behind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
