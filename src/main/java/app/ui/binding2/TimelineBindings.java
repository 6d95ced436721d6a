package app.ui.binding2;

import android.widget.TextView;

import ru.teldevex.petshop.core_ui.tilmeline.OrdersTimelineView;

import D2.a_2;

/**
 * Holds the timeline view and its status text.
 */
public final class TimelineBindings implements a_2 {

    public final OrdersTimelineView timeline;
    public final TextView statusText;

    public TimelineBindings(OrdersTimelineView timeline,
                            TextView statusText) {
        this.timeline = timeline;
        this.statusText = statusText;
    }
}
