/*
 * Binds a sub-layout with no looked-up children: the binding holds only its root, typed as
 * LinearLayout. LayoutUseBonusesButtonBinding calls bind with its first include's view.
 */
package viewbinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/layout_use_bonuses_unavailable.xml (LayoutUseBonusesButtonBinding's first include), written by hand in the generated form. */
public final class LayoutUseBonusesUnavailableBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutUseBonusesUnavailableBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutUseBonusesUnavailableBinding bind(@NonNull View rootView) {
        // A null view fails here by name, before the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast is the layout's only requirement. A root of another type throws
        // ClassCastException instead of yielding a binding.
        return new LayoutUseBonusesUnavailableBinding((LinearLayout) rootView);
    }
}
