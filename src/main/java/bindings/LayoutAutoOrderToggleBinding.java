/*
 * Binds the layout_auto_order_toggle merge layout, whose views inflate directly into the given
 * parent. inflate adds them, and bind then looks up the toggle_explanation text view, so the
 * parent itself is the binding's root.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.teldevex.petshop.R;

/** View binding of layout/layout_auto_order_toggle.xml (a merge layout, AutoOrderToggleView's), written by hand in the generated form. */
public final class LayoutAutoOrderToggleBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView toggleExplanation;

    private LayoutAutoOrderToggleBinding(@NonNull View rootView, @NonNull TextView toggleExplanation) {
        this.rootView = rootView;
        this.toggleExplanation = toggleExplanation;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAutoOrderToggleBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The explicit check reports a null parent by name, since a merge layout cannot be
        // inflated without a parent to attach to.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.layout_auto_order_toggle, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutAutoOrderToggleBinding bind(@NonNull View rootView) {
        int id = R.id.toggle_explanation;
        TextView toggleExplanation = ViewBindings.findChildViewById(rootView, id);
        // Only a found view yields a binding; otherwise the exception message carries the missing
        // id's full resource name, in its package:id/toggle_explanation form.
        if (toggleExplanation != null) {
            return new LayoutAutoOrderToggleBinding(rootView, toggleExplanation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
