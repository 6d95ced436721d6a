/*
 * Binds the views of the item_filter_checkbox layout. inflate builds the layout and hands its root
 * to bind, which looks up the check box and title text by ID and wraps them together with the
 * root, cast to ConstraintLayout. If a view is missing, binding stops with a NullPointerException
 * that names the absent ID.
 */
package filterbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import ru.teldevex.petshop.feature_products_filters.R;

public final class CheckboxBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final MaterialCheckBox checkBox;

    public final TextView titleText;

    public CheckboxBinding(
            ConstraintLayout root,
            MaterialCheckBox checkBox,
            TextView titleText
    ) {
        this.root = root;
        this.checkBox = checkBox;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static CheckboxBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the view afterwards makes the returned
        // view the layout's own root. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.item_filter_checkbox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CheckboxBinding bind(View rootView) {
        // id always holds the ID of the view being looked up, so when a lookup fails the message
        // names that view's resource.
        int id = R.id.checkBox;
        MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
        if (checkBox != null) {
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                return new CheckboxBinding((ConstraintLayout) rootView, checkBox, titleText);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
