/*
 * Gives typed access to the views of the delivery date and time row. inflate adds the delivery
 * merge layout into a parent, then bind looks up all nine views below that parent and builds the
 * binding only when every one is found. The parent itself becomes the root, and a missing view
 * ends binding with a NullPointerException that names its resource.
 */
package cartbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.teldevex.petshop.R;
import ru.teldevex.petshop.beldador.presentation.view.delivery.DateButtonViewGroup;
import ru.teldevex.petshop.beldador.presentation.view.delivery.SelectDataView;
import ru.teldevex.petshop.core_ui.order.ProductImageListView;

/** View binding of layout/delivery.xml (a merge layout, OrderDeliveryFormView's date/time row), written by hand in the generated form. */
public final class DeliveryBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView deliveryText;
    @NonNull
    public final ProductImageListView productImages;
    @NonNull
    public final TextView subtitle;
    /**
     * timeAndDate is held as a plain View, so callers get no type-specific methods on it.
     */
    @NonNull
    public final View timeAndDate;
    @NonNull
    public final DateButtonViewGroup dateButtons;
    /**
     * timeSelector and selectDataCouriersView share the type SelectDataView but are separate views
     * with their own ids.
     */
    @NonNull
    public final SelectDataView timeSelector;
    @NonNull
    public final SelectDataView selectDataCouriersView;
    @NonNull
    public final TextView emptyFieldDateError;
    @NonNull
    public final TextView emptyFieldTimeError;

    private DeliveryBinding(@NonNull View rootView, @NonNull TextView deliveryText, @NonNull ProductImageListView productImages,
                            @NonNull TextView subtitle, @NonNull View timeAndDate, @NonNull DateButtonViewGroup dateButtons,
                            @NonNull SelectDataView timeSelector, @NonNull SelectDataView selectDataCouriersView,
                            @NonNull TextView emptyFieldDateError, @NonNull TextView emptyFieldTimeError) {
        this.rootView = rootView;
        this.deliveryText = deliveryText;
        this.productImages = productImages;
        this.subtitle = subtitle;
        this.timeAndDate = timeAndDate;
        this.dateButtons = dateButtons;
        this.timeSelector = timeSelector;
        this.selectDataCouriersView = selectDataCouriersView;
        this.emptyFieldDateError = emptyFieldDateError;
        this.emptyFieldTimeError = emptyFieldTimeError;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DeliveryBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent is required because the merge layout's views have nowhere else to go. A null
        // parent therefore fails here with a message naming it, instead of failing inside the
        // inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.delivery, parent);
        // Binding from parent works because the merged views are now its children.
        return bind(parent);
    }

    @NonNull
    public static DeliveryBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup, so after a break it still holds the id whose view was
        // not found.
        int id;
        // The labeled block works as an early exit: any failed lookup breaks out to the shared
        // error path below. The order of lookups therefore decides which id is reported when
        // several are missing; with both subtitle and timeSelector absent, subtitle is named.
        missingId: {
            id = R.id.deliveryText;
            TextView deliveryText = ViewBindings.findChildViewById(rootView, id);
            if (deliveryText == null) break missingId;
            id = R.id.productImages;
            ProductImageListView productImages = ViewBindings.findChildViewById(rootView, id);
            if (productImages == null) break missingId;
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) break missingId;
            id = R.id.timeAndDate;
            View timeAndDate = ViewBindings.findChildViewById(rootView, id);
            if (timeAndDate == null) break missingId;
            id = R.id.dateButtons;
            DateButtonViewGroup dateButtons = ViewBindings.findChildViewById(rootView, id);
            if (dateButtons == null) break missingId;
            id = R.id.timeSelector;
            SelectDataView timeSelector = ViewBindings.findChildViewById(rootView, id);
            if (timeSelector == null) break missingId;
            id = R.id.selectDataCouriersView;
            SelectDataView selectDataCouriersView = ViewBindings.findChildViewById(rootView, id);
            if (selectDataCouriersView == null) break missingId;
            id = R.id.emptyFieldDateError;
            TextView emptyFieldDateError = ViewBindings.findChildViewById(rootView, id);
            if (emptyFieldDateError == null) break missingId;
            id = R.id.emptyFieldTimeError;
            TextView emptyFieldTimeError = ViewBindings.findChildViewById(rootView, id);
            if (emptyFieldTimeError == null) break missingId;
            // This line is reached only when all nine lookups found a view, so every field is
            // non-null as its annotation states.
            return new DeliveryBinding(rootView, deliveryText, productImages, subtitle, timeAndDate, dateButtons, timeSelector,
                    selectDataCouriersView, emptyFieldDateError, emptyFieldTimeError);
        }
        // getResourceName turns the int id into its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
