/*
 * Holds the city-selection sheet's views: the cities list, a help text button, the search input
 * and the frame around the search. bind finds them in a fixed order under the given root. It
 * either returns a binding with all four or throws naming the first missing one. The root is kept
 * as a plain View, so any container type is accepted.
 */
package ru.teldevex.petshop.feature_city_selection.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.teldevex.petshop.core_ui.BottomFadingRecyclerView;
import ru.teldevex.petshop.core_ui.input_views.SearchInputView;
import ru.teldevex.petshop.feature_city_selection.R;

/** ViewBinding of fragment_city_selection_bottom_sheet, written by hand in the generated form. */
public final class FragmentCitySelectionBottomSheetBinding implements ViewBinding {
    private final View rootView;
    public final BottomFadingRecyclerView citiesRecycler;
    public final TextView helpButton;
    public final SearchInputView searchInput;
    public final FrameLayout topSearchLayout;

    private FragmentCitySelectionBottomSheetBinding(View rootView, BottomFadingRecyclerView citiesRecycler,
            TextView helpButton, SearchInputView searchInput, FrameLayout topSearchLayout) {
        this.rootView = rootView;
        this.citiesRecycler = citiesRecycler;
        this.helpButton = helpButton;
        this.searchInput = searchInput;
        this.topSearchLayout = topSearchLayout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The lookups nest, so each one runs only after the previous one succeeded. id is reassigned
     * before every lookup, so on failure it holds the id that came back null.
     */
    public static FragmentCitySelectionBottomSheetBinding bind(View rootView) {
        int id = R.id.citiesRecycler;
        BottomFadingRecyclerView citiesRecycler = ViewBindings.findChildViewById(rootView, id);
        if (citiesRecycler != null) {
            id = R.id.helpButton;
            TextView helpButton = ViewBindings.findChildViewById(rootView, id);
            if (helpButton != null) {
                id = R.id.searchInput;
                SearchInputView searchInput = ViewBindings.findChildViewById(rootView, id);
                if (searchInput != null) {
                    id = R.id.topSearchLayout;
                    FrameLayout topSearchLayout = ViewBindings.findChildViewById(rootView, id);
                    if (topSearchLayout != null) {
                        return new FragmentCitySelectionBottomSheetBinding(rootView, citiesRecycler, helpButton,
                                searchInput, topSearchLayout);
                    }
                }
            }
        }
        // Reached only when a lookup failed. For example, with citiesRecycler and helpButton
        // present but searchInput absent, id is R.id.searchInput and the NullPointerException
        // message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
