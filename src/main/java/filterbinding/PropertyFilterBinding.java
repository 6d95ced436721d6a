/*
 * Binds the property_filter layout. inflate creates the view tree and passes its root to bind,
 * which looks for the chip choice view, then the hint view, then the suggestion hint group, and
 * wraps them with the root. The first view that cannot be found ends binding with a
 * NullPointerException naming its resource ID, and the views after it are not looked up.
 */
package filterbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.teldevex.petshop.feature_products_filters.R;

import ru.teldevex.petshop.core_ui.hints.HintView;
import ru.teldevex.petshop.feature_products_filters.views.ChipsChoiceView;

public final class PropertyFilterBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ChipsChoiceView chipFilters;

    public final HintView hintView;

    public final Group suggestionHintGroup;

    /**
     * The chipsChoiceView and group parameters are stored in the chipFilters and
     * suggestionHintGroup fields.
     */
    public PropertyFilterBinding(
            ConstraintLayout root,
            ChipsChoiceView chipsChoiceView,
            HintView hintView,
            Group group
    ) {
        this.root = root;
        this.chipFilters = chipsChoiceView;
        this.hintView = hintView;
        this.suggestionHintGroup = group;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static PropertyFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached and then added by hand, so bind receives the
        // layout's own root rather than parent.
        View root = inflater.inflate(R.layout.property_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout. Otherwise the cast throws ClassCastException, and it
     * does so only after all three lookups have succeeded.
     */
    public static PropertyFilterBinding bind(View rootView) {
        int id = R.id.chipFilters;
        ChipsChoiceView chipFilters = ViewBindings.findChildViewById(rootView, id);
        if (chipFilters != null) {
            id = R.id.hintView;
            HintView hintView = ViewBindings.findChildViewById(rootView, id);
            if (hintView != null) {
                id = R.id.suggestionHintGroup;
                Group suggestionHintGroup = ViewBindings.findChildViewById(rootView, id);
                if (suggestionHintGroup != null) {
                    return new PropertyFilterBinding((ConstraintLayout) rootView, chipFilters, hintView, suggestionHintGroup);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
