/*
 * Binds a merge layout holding two included sub-layouts and wraps each one's view in its own
 * binding. inflate adds the merge children to the parent and binds the parent. bind finds the
 * first include by id and binds it, then does the same for the second. Both nested bindings share
 * this root, and a failure at any step ends in a NullPointerException.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.teldevex.petshop.R;

/** View binding of layout/layout_use_bonuses_button.xml (a merge layout, core_ui JalleTroButton's), written by hand in the generated form. */
public final class LayoutUseBonusesButtonBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LayoutUseBonusesUnavailableBinding firstBinding;

    @NonNull
    public final LayoutUseBonusesCountBinding secondBinding;

    private LayoutUseBonusesButtonBinding(@NonNull View rootView, @NonNull LayoutUseBonusesUnavailableBinding firstBinding,
            @NonNull LayoutUseBonusesCountBinding secondBinding) {
        this.rootView = rootView;
        this.firstBinding = firstBinding;
        this.secondBinding = secondBinding;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutUseBonusesButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The parameter is marked @NonNull, but the explicit check still makes a null parent fail
        // at once, before anything is inflated into it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.layout_use_bonuses_button, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutUseBonusesButtonBinding bind(@NonNull View rootView) {
        // id is reused across lookups so that, on failure, it holds the id that was missing:
        // first_binding, or second_binding if the first was found.
        int id = R.id.first_binding;
        View firstBinding = ViewBindings.findChildViewById(rootView, id);
        if (firstBinding != null) {
            // The nested bind runs before the second lookup. It casts its view to LinearLayout, so
            // a wrong view type fails there with a cast error, not the missing-view error below.
            LayoutUseBonusesUnavailableBinding binding_firstBinding = LayoutUseBonusesUnavailableBinding.bind(firstBinding);
            id = R.id.second_binding;
            View secondBinding = ViewBindings.findChildViewById(rootView, id);
            if (secondBinding != null) {
                LayoutUseBonusesCountBinding binding_secondBinding = LayoutUseBonusesCountBinding.bind(secondBinding);
                return new LayoutUseBonusesButtonBinding(rootView, binding_firstBinding, binding_secondBinding);
            }
        }
        // Reached only when a lookup returned null. The message names that lookup's id, e.g.
        // "…second_binding" when only the first include exists.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
