/*
 * Binds the products-filters sheet: a ConstraintLayout root holding a filter list, a view of
 * selected chips and a show button. bind looks up the three children in order and throws naming
 * the first one it cannot find. The root itself is reused as constraintParent, so that field and
 * getRoot return the same object.
 */
package ru.teldevex.petshop.feature_products_filters.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.teldevex.petshop.core_ui.BaseButton;
import ru.teldevex.petshop.feature_products_filters.R;
import ru.teldevex.petshop.feature_products_filters.views.ChipSelectedView;

/** ViewBinding of bottom_sheet_products_filters (the filters sheet), written by hand in the generated form. */
public final class BottomSheetProductsFiltersBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout constraintParent;
    public final RecyclerView recycler;
    public final ChipSelectedView selectedChips;
    public final BaseButton showButton;

    private BottomSheetProductsFiltersBinding(ConstraintLayout rootView, ConstraintLayout constraintParent, RecyclerView recycler,
                                              ChipSelectedView selectedChips, BaseButton showButton) {
        this.rootView = rootView;
        this.constraintParent = constraintParent;
        this.recycler = recycler;
        this.selectedChips = selectedChips;
        this.showButton = showButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * ViewBindings.findChildViewById searches only under rootView's children, never rootView
     * itself. That is why constraintParent is taken from the root instead of being looked up.
     */
    public static BottomSheetProductsFiltersBinding bind(View rootView) {
        int id = R.id.recycler;
        RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
        if (recycler != null) {
            id = R.id.selectedChips;
            ChipSelectedView selectedChips = ViewBindings.findChildViewById(rootView, id);
            if (selectedChips != null) {
                id = R.id.showButton;
                BaseButton showButton = ViewBindings.findChildViewById(rootView, id);
                if (showButton != null) {
                    // The cast comes last, after all lookups pass, so a root of another type fails
                    // here with ClassCastException.
                    ConstraintLayout constraintParent = (ConstraintLayout) rootView;
                    return new BottomSheetProductsFiltersBinding(constraintParent, constraintParent, recycler, selectedChips, showButton);
                }
            }
        }
        // For example, recycler found but selectedChips missing leaves id at R.id.selectedChips,
        // which this message names.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
