/*
 * Holds the views of the address search sheet, all found under one root. The static bind method
 * looks up each required child by id in a fixed order and builds the binding only when all four
 * are found. Callers then read the public fields, and getRoot returns the root.
 */
package app.address.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.teldevex.petshop.core_ui.BottomFadingRecyclerView;
import ru.teldevex.petshop.core_ui.input_views.SearchInputView;

/** ViewBinding of dialog_address_search (the address search sheet), written by hand in the generated form. */
public final class BottomSheetSearchAddressBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final FrameLayout topSearchLayout;
    public final SearchInputView searchInput;
    public final BottomFadingRecyclerView addressList;
    public final TextView helpButton;

    public BottomSheetSearchAddressBinding(LinearLayout rootView, FrameLayout topSearchLayout, SearchInputView searchInput,
            BottomFadingRecyclerView addressList, TextView helpButton) {
        this.rootView = rootView;
        this.topSearchLayout = topSearchLayout;
        this.searchInput = searchInput;
        this.addressList = addressList;
        this.helpButton = helpButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BottomSheetSearchAddressBinding bind(View rootView) {
        // id is reassigned before each lookup, so a failed lookup leaves it holding the id of the
        // first child that was not found.
        int id = app.R.id.topSearchLayout;
        FrameLayout topSearchLayout = ViewBindings.findChildViewById(rootView, id);
        if (topSearchLayout != null) {
            id = app.R.id.searchInput;
            SearchInputView searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput != null) {
                id = app.R.id.addressList;
                BottomFadingRecyclerView addressList = ViewBindings.findChildViewById(rootView, id);
                if (addressList != null) {
                    id = app.R.id.helpButton;
                    TextView helpButton = ViewBindings.findChildViewById(rootView, id);
                    if (helpButton != null) {
                        // The root passed to bind must itself be a LinearLayout; any other view
                        // type makes this cast throw ClassCastException.
                        return new BottomSheetSearchAddressBinding((LinearLayout) rootView, topSearchLayout, searchInput, addressList,
                                helpButton);
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message gives that child's full resource
        // name instead of its bare int id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
