/*
 * Binds the five child views of the city selection item layout, which is a merge layout with no
 * root of its own. inflate merges the layout's children into the given parent and binds that
 * parent as the root. bind looks each child up by id in a fixed order and returns a binding only
 * when all five are found; otherwise it throws, naming the first id that is missing.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.teldevex.petshop.core_ui.R;

/** ViewBinding of layout_city_selection_item (a &lt;merge&gt; into CitySelectionItemView), written by hand in the generated form. */
public final class LayoutCitySelectionItemBinding implements ViewBinding {
    /**
     * The view bind was given; after inflate this is the parent that received the merged children.
     */
    private final View rootView;
    public final TextView cityName;
    public final TextView formattedCityName;
    public final ImageView petshopPin;
    public final ProgressBar progressBar;
    public final ImageView selectedIcon;

    private LayoutCitySelectionItemBinding(View rootView, TextView cityName, TextView formattedCityName,
            ImageView petshopPin, ProgressBar progressBar, ImageView selectedIcon) {
        this.rootView = rootView;
        this.cityName = cityName;
        this.formattedCityName = formattedCityName;
        this.petshopPin = petshopPin;
        this.progressBar = progressBar;
        this.selectedIcon = selectedIcon;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static LayoutCitySelectionItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A merge layout must be inflated into a parent, so a null parent throws at once.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the children to the parent. Its return value is the
        // parent itself, so it is not kept.
        inflater.inflate(R.layout.layout_city_selection_item, parent);
        return bind(parent);
    }

    public static LayoutCitySelectionItemBinding bind(View rootView) {
        // id always holds the last id looked up, so a failed lookup leaves the missing view's id
        // here. For example, if formattedCityName is absent, the message names
        // R.id.formattedCityName.
        int id = R.id.cityName;
        TextView cityName = ViewBindings.findChildViewById(rootView, id);
        if (cityName != null) {
            id = R.id.formattedCityName;
            TextView formattedCityName = ViewBindings.findChildViewById(rootView, id);
            if (formattedCityName != null) {
                id = R.id.petshopPin;
                ImageView petshopPin = ViewBindings.findChildViewById(rootView, id);
                if (petshopPin != null) {
                    id = R.id.progressBar;
                    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                    if (progressBar != null) {
                        id = R.id.selectedIcon;
                        ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
                        if (selectedIcon != null) {
                            return new LayoutCitySelectionItemBinding(rootView, cityName, formattedCityName,
                                    petshopPin, progressBar, selectedIcon);
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
