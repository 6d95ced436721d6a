/*
 * Collects the five children of OrderDetailItem's merged layout (icon, divider, guideline,
 * subtitle, title) from the view they were merged into. bind checks them in that order and throws
 * with the resource name of the first one missing. Otherwise the private constructor stores them,
 * so every field is non-null after bind. No inflate is offered, so bind must be given a view the
 * layout is already inflated into.
 */
package app.view.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.teldevex.petshop.R;

/** View binding of layout/detail_item.xml (a merge layout, OrderDetailItem's), written by hand in the generated form. */
public final class DetailItemBinding implements ViewBinding {
    /**
     * Kept as the plain View that bind received; getRoot returns it unchanged.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView detailIcon;

    @NonNull
    public final View divider;

    /**
     * A Guideline is an invisible ConstraintLayout helper. It is still bound and checked like the
     * others, so removing it from the layout makes bind throw.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    private DetailItemBinding(@NonNull View rootView, @NonNull ImageView detailIcon, @NonNull View divider,
            @NonNull Guideline guideline, @NonNull TextView subtitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.detailIcon = detailIcon;
        this.divider = divider;
        this.guideline = guideline;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailItemBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, and each null check breaks to the throw below with
        // that id. A layout without divider stops at the second lookup even if the last three
        // views exist.
        int id;
        missingId: {
            id = R.id.detailIcon;
            ImageView detailIcon = ViewBindings.findChildViewById(rootView, id);
            if (detailIcon == null) {
                break missingId;
            }
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            return new DetailItemBinding(rootView, detailIcon, divider, guideline, subtitle, title);
        }
        // Only reached by a break; a successful run returns from inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
