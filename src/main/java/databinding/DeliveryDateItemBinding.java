package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.teldevex.petshop.beldador.presentation.view.delivery.OrderDeliveryDateView;

/** View binding of layout/view_delivery_date_item.xml (a merge layout: DeliveryDateItemView's one date view), written by hand in the generated form. */
public final class DeliveryDateItemBinding implements ViewBinding {
    @NonNull
    public final OrderDeliveryDateView deliveryDateItemView;

    public DeliveryDateItemBinding(@NonNull OrderDeliveryDateView deliveryDateItemView) {
        this.deliveryDateItemView = deliveryDateItemView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return deliveryDateItemView;
    }
}
