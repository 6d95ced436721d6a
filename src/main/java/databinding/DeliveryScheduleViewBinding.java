/*
 * Binds the two children of a merge layout, an orders timeline and a title, to the view that hosts
 * them. A merge layout has no root of its own, so inflate adds its children straight into parent
 * and then binds against parent. As a result getRoot returns that host rather than a newly created
 * view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.teldevex.petshop.R;
import ru.teldevex.petshop.core_ui.tilmeline.OrdersTimelineView;

/** View binding of layout/delivery_schedule_view.xml (a merge layout, core_ui.tilmeline.DeliveryScheduleView's), written by hand in the generated form. */
public final class DeliveryScheduleViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final OrdersTimelineView orderTimeline;

    @NonNull
    public final TextView title;

    private DeliveryScheduleViewBinding(@NonNull View rootView, @NonNull OrdersTimelineView orderTimeline, @NonNull TextView title) {
        this.rootView = rootView;
        this.orderTimeline = orderTimeline;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DeliveryScheduleViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflating a merge layout needs a parent to receive its children, so a null parent is
        // rejected up front, with the argument's name as the message.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to a non-null parent and returns it, which is why bind
        // is given parent instead of the call's result.
        inflater.inflate(R.layout.delivery_schedule_view, parent);
        return bind(parent);
    }

    @NonNull
    public static DeliveryScheduleViewBinding bind(@NonNull View rootView) {
        // Looks up the timeline first, then the title; on failure id still holds the id of the
        // view that was missing.
        int id = R.id.orderTimeline;
        OrdersTimelineView orderTimeline = ViewBindings.findChildViewById(rootView, id);
        if (orderTimeline != null) {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                return new DeliveryScheduleViewBinding(rootView, orderTimeline, title);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
