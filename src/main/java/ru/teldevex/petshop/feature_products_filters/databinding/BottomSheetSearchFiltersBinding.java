/*
 * Binds the sheet of one filter property: a title, a search input, the list of values and a frame
 * for the submit button, all under a LinearLayout root. bind finds the five children in a fixed
 * order and returns only when every one is present. The first absent one ends the search, and its
 * resource name goes into the thrown NullPointerException.
 */
package ru.teldevex.petshop.feature_products_filters.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.teldevex.petshop.core_ui.input_views.SearchInputView;
import ru.teldevex.petshop.feature_products_filters.R;

/** ViewBinding of bottom_sheet_search_filters (the sheet of one property's values), written by hand in the generated form. */
public final class BottomSheetSearchFiltersBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView title;
    public final SearchInputView inputView;
    public final RecyclerView filtersRecycler;
    public final FrameLayout buttonContainer;
    public final Button submitButton;

    private BottomSheetSearchFiltersBinding(LinearLayout rootView, TextView title, SearchInputView inputView,
                                            RecyclerView filtersRecycler, FrameLayout buttonContainer, Button submitButton) {
        this.rootView = rootView;
        this.title = title;
        this.inputView = inputView;
        this.filtersRecycler = filtersRecycler;
        this.buttonContainer = buttonContainer;
        this.submitButton = submitButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The lookup order is title, inputView, filtersRecycler, buttonContainer, submitButton. id is
     * set before each one, so the thrown message matches the lookup that returned null.
     */
    public static BottomSheetSearchFiltersBinding bind(View rootView) {
        int id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = R.id.inputView;
            SearchInputView inputView = ViewBindings.findChildViewById(rootView, id);
            if (inputView != null) {
                id = R.id.filtersRecycler;
                RecyclerView filtersRecycler = ViewBindings.findChildViewById(rootView, id);
                if (filtersRecycler != null) {
                    id = R.id.buttonContainer;
                    FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
                    if (buttonContainer != null) {
                        id = R.id.submitButton;
                        // submitButton is searched from rootView, not from buttonContainer, so it
                        // is found wherever it sits under the root.
                        Button submitButton = ViewBindings.findChildViewById(rootView, id);
                        if (submitButton != null) {
                            // The LinearLayout cast runs only after all five lookups succeed, so a
                            // root of another type surfaces as ClassCastException instead of the
                            // missing-view message.
                            return new BottomSheetSearchFiltersBinding((LinearLayout) rootView, title, inputView, filtersRecycler,
                                    buttonContainer, submitButton);
                        }
                    }
                }
            }
        }
        // For example, with title, inputView and filtersRecycler found but buttonContainer absent,
        // id holds R.id.buttonContainer and submitButton is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
