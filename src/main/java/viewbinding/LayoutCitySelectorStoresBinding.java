/*
 * Binds the stores variant of the city selector's merge layout. inflate places the layout's
 * children directly under the parent, and bind then takes that parent as root and requires the
 * text view among its descendants. Callers holding an already inflated parent can call bind
 * directly.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.teldevex.petshop.core_ui.R;

/** ViewBinding of layout_city_selector_stores (a &lt;merge&gt; into SelectorStoresCityView), written by hand in the generated form. */
public final class LayoutCitySelectorStoresBinding implements ViewBinding {
    private final View rootView;
    public final TextView textView;

    private LayoutCitySelectorStoresBinding(View rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static LayoutCitySelectorStoresBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // No attach flag is given, and a merge layout has no root of its own, so the parent must
        // be non-null. It is checked above before inflating.
        inflater.inflate(R.layout.layout_city_selector_stores, parent);
        return bind(parent);
    }

    public static LayoutCitySelectorStoresBinding bind(View rootView) {
        int id = R.id.text_view;
        TextView textView = ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            return new LayoutCitySelectorStoresBinding(rootView, textView);
        }
        // A missing text_view ends in a NullPointerException that names the id, so no binding ever
        // exists with an absent text field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
