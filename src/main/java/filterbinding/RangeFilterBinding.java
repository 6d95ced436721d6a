/*
 * Binds the range_filter layout, whose only required child is a range choice view. inflate builds
 * the layout detached, adds it to parent when asked, and leaves the lookup to bind.
 */
package filterbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.teldevex.petshop.feature_products_filters.R;

import ru.teldevex.petshop.feature_products_filters.views.RangeChoiceView;

public final class RangeFilterBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final RangeChoiceView rangeChoiceView;

    public RangeFilterBinding(
            ConstraintLayout root,
            RangeChoiceView rangeChoiceView
    ) {
        this.root = root;
        this.rangeChoiceView = rangeChoiceView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static RangeFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.range_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RangeFilterBinding bind(View rootView) {
        int id = R.id.rangeChoiceView;
        RangeChoiceView rangeChoiceView = ViewBindings.findChildViewById(rootView, id);
        // A missing view raises an exception that carries its resource name, so no binding is
        // returned with a null field.
        if (rangeChoiceView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the layout's top-level view to be a ConstraintLayout.
        return new RangeFilterBinding((ConstraintLayout) rootView, rangeChoiceView);
    }
}
