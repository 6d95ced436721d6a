package app.view.binding2;

import android.widget.TextView;

import ru.teldevex.petshop.core_ui.tilmeline.OrdersTimelineView;

/**
 * Holds the orders timeline view and an accompanying text view.
 */
public final class TimelineBinding implements bindings.Binding {

    public final OrdersTimelineView timelineView;

    public final TextView textView;

    public TimelineBinding(OrdersTimelineView timelineView, TextView textView) {
        this.timelineView = timelineView;
        this.textView = textView;
    }

}
