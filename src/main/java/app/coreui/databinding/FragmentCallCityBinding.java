/*
 * Wraps the fragment_call_city layout in typed view fields. inflate builds the view tree and hands
 * it to bind, which looks up the city-phone text, the close button and the phone-number text under
 * the root. It returns a binding only when all three are found; otherwise it throws an exception
 * naming the first view it could not find. The binding holds the root as a LinearLayout and
 * exposes the three views for the screen to fill.
 */
package app.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.teldevex.petshop.R;

/** ViewBinding of fragment_call_city, written by hand in the generated form. */
public final class FragmentCallCityBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView callCityPhoneTextView;
    public final ImageView closeButton;
    public final TextView phoneNumberTextView;

    /**
     * Private, so the only way to get an instance is through bind, after every view has been
     * found.
     */
    private FragmentCallCityBinding(LinearLayout rootView, TextView callCityPhoneTextView, ImageView closeButton,
            TextView phoneNumberTextView) {
        this.rootView = rootView;
        this.callCityPhoneTextView = callCityPhoneTextView;
        this.closeButton = closeButton;
        this.phoneNumberTextView = phoneNumberTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a parent.
     */
    public static FragmentCallCityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCallCityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached and then added by hand below. With attachToParent
        // true, a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_call_city, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCallCityBinding bind(View rootView) {
        // id is set before each lookup, so on the break it still holds the id of the first view
        // that was not found. The lookups run in field order.
        int id = R.id.callCityPhoneTextView;
        missingId:
        {
            TextView callCityPhoneTextView = ViewBindings.findChildViewById(rootView, id);
            if (callCityPhoneTextView == null) break missingId;
            id = R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) break missingId;
            id = R.id.phoneNumberTextView;
            TextView phoneNumberTextView = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberTextView == null) break missingId;
            // The root is cast unchecked, so a layout whose root is not a LinearLayout fails here
            // with a ClassCastException.
            return new FragmentCallCityBinding((LinearLayout) rootView, callCityPhoneTextView, closeButton, phoneNumberTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
