/*
 * Binds the layout that holds a catalog city selector, a stores city selector and a divider.
 * inflate adds the layout's content straight into the given parent and then calls bind on that
 * parent, so the parent becomes the binding's root. bind looks up the three children in order and
 * fails on the first one that is missing.
 */
package app.view.binding2;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import ru.teldevex.petshop.core_ui.R;

import ru.teldevex.petshop.core_ui.city_selection.SelectorCatalogCityView;
import ru.teldevex.petshop.core_ui.city_selection.SelectorStoresCityView;

public final class CitySelectorBinding implements ViewBinding {


    public final SelectorCatalogCityView catalogCitySelector;

    public final SelectorStoresCityView storesCitySelector;

    public final View rootView;

    public final View divider;


    public CitySelectorBinding(SelectorCatalogCityView catalogCitySelector,
                               SelectorStoresCityView storesCitySelector,
                               View rootView, View divider) {
        this.catalogCitySelector = catalogCitySelector;
        this.storesCitySelector = storesCitySelector;
        this.rootView = rootView;
        this.divider = divider;
    }

    /** Generated form (layout_city_selector, a &lt;merge&gt; into CitySelectorView); inflate/bind written by hand. */
    public static CitySelectorBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A parent is required: the two-argument inflate attaches the content to it, and bind then
        // searches it, so without a parent there would be nothing to bind against.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, this overload attaches the inflated children, so they end up
        // directly under parent.
        inflater.inflate(R.layout.layout_city_selector, parent);
        return bind(parent);
    }

    /**
     * The same id variable serves each lookup and the error message, so an exception always names
     * the first absent view. rootView is stored as given, whatever its concrete type.
     */
    public static CitySelectorBinding bind(View rootView) {
        int id = R.id.catalog_city_selector;
        SelectorCatalogCityView catalogCitySelector = ViewBindings.findChildViewById(rootView, id);
        if (catalogCitySelector != null) {
            id = R.id.stores_city_selector;
            SelectorStoresCityView storesCitySelector = ViewBindings.findChildViewById(rootView, id);
            if (storesCitySelector != null) {
                id = R.id.divider;
                View divider = ViewBindings.findChildViewById(rootView, id);
                if (divider != null) {
                    return new CitySelectorBinding(catalogCitySelector, storesCitySelector, rootView, divider);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        // This is reached only after a null lookup. id still holds the id of that lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
