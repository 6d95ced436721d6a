/*
 * Wraps the item_city_new layout. inflate builds the view tree and passes it to bind, which finds
 * the single city item view under the root, or throws an exception naming that id's resource. The
 * binding keeps the root as a LinearLayout with the city view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.teldevex.petshop.core_ui.city_selection.CitySelectionItemView;

/** ViewBinding of item_city_new (a city row of the city selection), written by hand in the generated form. */
public final class ItemCityNewBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final CitySelectionItemView cityItemView;

    public ItemCityNewBinding(LinearLayout rootView, CitySelectionItemView cityItemView) {
        this.rootView = rootView;
        this.cityItemView = cityItemView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemCityNewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added to the parent by hand only when asked. A null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(app.R.layout.item_city_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCityNewBinding bind(View rootView) {
        int id = app.R.id.cityItemView;
        CitySelectionItemView cityItemView = ViewBindings.findChildViewById(rootView, id);
        if (cityItemView != null) {
            // Unchecked cast: if the root is not a LinearLayout, this throws a ClassCastException.
            return new ItemCityNewBinding((LinearLayout) rootView, cityItemView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
