/*
 * Binds the "more" element's merge layout, whose text view becomes a child of the given parent.
 * inflate attaches the layout and returns bind(parent). bind takes whichever view holds
 * more_element_text, and that view's root is what getRoot returns.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.teldevex.petshop.R;

/** Binding of layout_more_element (a merge layout inside MoreElementView): the "more" text. */
public final class LayoutMoreElementBinding implements ViewBinding {

    private final View rootView;

    public final TextView textView;

    private LayoutMoreElementBinding(View rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static LayoutMoreElementBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The merge layout's children become direct children of parent, which is why the parent,
        // not the inflated result, is bound next.
        inflater.inflate(R.layout.layout_more_element, parent);
        return bind(parent);
    }

    public static LayoutMoreElementBinding bind(View rootView) {
        int id = R.id.more_element_text;
        TextView textView = ViewBindings.findChildViewById(rootView, id);
        // Here the failure branch comes first. As in the other bindings, a missing view throws
        // with its resource name, and success builds the binding with the found text view.
        if (textView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new LayoutMoreElementBinding(rootView, textView);
    }
}
