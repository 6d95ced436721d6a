/*
 * Binds the order form selector's arrow icon, leading icon, subtitle and title, which a merge
 * layout places inside the hosting view. inflate demands that host, adds the children into it and
 * then binds the host itself. bind checks the four views in a fixed order and throws, naming the
 * first one it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.teldevex.petshop.R;

/** View binding of layout/layout_order_form_selector.xml (a merge layout, OrderFormSelectorView's), written by hand in the generated form. */
public final class LayoutOrderFormSelectorBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    private LayoutOrderFormSelectorBinding(@NonNull View rootView, @NonNull ImageView arrowIcon, @NonNull ImageView icon,
            @NonNull TextView subtitleText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.arrowIcon = arrowIcon;
        this.icon = icon;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOrderFormSelectorBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A merge layout has no root of its own, so inflating it without a parent cannot work;
        // null is refused with the argument's name.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaching happens inside this call because parent is non-null, which is why the next
        // line binds parent.
        inflater.inflate(R.layout.layout_order_form_selector, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutOrderFormSelectorBinding bind(@NonNull View rootView) {
        // id is updated before every lookup. For example, when arrow_icon and icon exist but
        // subtitle_text does not, the throw names subtitle_text and title_text is never searched.
        int id = R.id.arrow_icon;
        ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
        if (arrowIcon != null) {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = R.id.subtitle_text;
                TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    id = R.id.title_text;
                    TextView titleText = ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        // rootView is stored as passed, so getRoot is the hosting view rather than
                        // a layout of its own.
                        return new LayoutOrderFormSelectorBinding(rootView, arrowIcon, icon, subtitleText, titleText);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
