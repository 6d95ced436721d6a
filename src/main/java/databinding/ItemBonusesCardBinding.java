/*
 * Binds the bonuses card's barcode image, holder view and title to the view that hosts them. The
 * layout is a merge layout, so inflate adds its children to parent and binds against parent, and
 * getRoot returns that host. bind throws, naming the first view it cannot find.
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

/** View binding of layout/item_bonuses_card.xml (a merge layout, BonusesCardView's), written by hand in the generated form. */
public final class ItemBonusesCardBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView barcodeImage;

    @NonNull
    public final View holder;

    @NonNull
    public final TextView titleView;

    private ItemBonusesCardBinding(@NonNull View rootView, @NonNull ImageView barcodeImage, @NonNull View holder,
            @NonNull TextView titleView) {
        this.rootView = rootView;
        this.barcodeImage = barcodeImage;
        this.holder = holder;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBonusesCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A merge layout cannot be inflated without a parent to receive it, so null is rejected
        // before inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This inflate attaches into parent and returns it. The result is ignored because bind
        // uses parent directly.
        inflater.inflate(R.layout.item_bonuses_card, parent);
        return bind(parent);
    }

    @NonNull
    public static ItemBonusesCardBinding bind(@NonNull View rootView) {
        // The lookup order is barcode, holder, title. If only the title is missing, id already
        // holds title_view's id when that lookup fails, so the message names title_view.
        int id = R.id.barcode_image;
        ImageView barcodeImage = ViewBindings.findChildViewById(rootView, id);
        if (barcodeImage != null) {
            id = R.id.holder;
            View holder = ViewBindings.findChildViewById(rootView, id);
            if (holder != null) {
                id = R.id.title_view;
                TextView titleView = ViewBindings.findChildViewById(rootView, id);
                if (titleView != null) {
                    return new ItemBonusesCardBinding(rootView, barcodeImage, holder, titleView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
