package app.view.binding2;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import ru.teldevex.petshop.core_ui.city_selection.SelectorCatalogCityView;
import ru.teldevex.petshop.core_ui.city_selection.SelectorStoresCityView;

/**
 * Holds the two city selector views together with the root view; every field is assigned once in
 * the constructor and never reassigned.
 */
public final class CitySelectorBinding implements ViewBinding {


    public final SelectorCatalogCityView catalogCitySelector;

    public final SelectorStoresCityView storesCitySelector;

    public final View rootView;


    public CitySelectorBinding(SelectorCatalogCityView catalogCitySelector,
                               SelectorStoresCityView storesCitySelector,
                               View rootView) {
        this.catalogCitySelector = catalogCitySelector;
        this.storesCitySelector = storesCitySelector;
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
