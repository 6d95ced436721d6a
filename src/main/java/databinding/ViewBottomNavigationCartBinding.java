/*
 * Wraps a layout whose root is itself the cart count TextView. inflate creates it and optionally
 * adds it to parent. bind then casts the root, so the binding's root and countText are the same
 * view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.teldevex.petshop.R;

/** View binding of layout/view_bottom_navigation_cart.xml, written by hand in the generated form. */
public final class ViewBottomNavigationCartBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView countText;

    private ViewBottomNavigationCartBinding(@NonNull TextView rootView, @NonNull TextView countText) {
        this.rootView = rootView;
        this.countText = countText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBottomNavigationCartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBottomNavigationCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_bottom_navigation_cart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBottomNavigationCartBinding bind(@NonNull View rootView) {
        // No lookup happens, so the only checks are this null test and the cast below, which
        // throws ClassCastException for a root that is not a TextView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        TextView countText = (TextView) rootView;
        // The same view is passed twice, which makes getRoot and countText interchangeable.
        return new ViewBottomNavigationCartBinding(countText, countText);
    }
}
