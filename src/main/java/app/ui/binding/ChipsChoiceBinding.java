/*
 * Binds the filter chips layout's root to its chip group and title text, and fails at once when
 * either child is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import ru.teldevex.petshop.feature_products_filters.R;

/** ViewBinding of chips_choice_view (a property filter's title and its values' chips), written by hand in the generated form. */
public final class ChipsChoiceBinding implements ViewBinding {
    private final View rootView;
    public final ChipGroup chipGroup;
    public final TextView titleView;

    private ChipsChoiceBinding(View rootView, ChipGroup chipGroup, TextView titleView) {
        this.rootView = rootView;
        this.chipGroup = chipGroup;
        this.titleView = titleView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ChipsChoiceBinding bind(View rootView) {
        // id is reassigned before each lookup, so on failure it names the missing child: with
        // chipGroup present but titleView absent, the message carries titleView's resource name.
        int id = R.id.chipGroup;
        ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
        if (chipGroup != null) {
            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView != null) {
                return new ChipsChoiceBinding(rootView, chipGroup, titleView);
            }
        }
        // Reached only when a lookup returned null; the NullPointerException reports a layout that
        // lacks a required child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
