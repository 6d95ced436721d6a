package app.ui.binding2;

import android.view.View;

import android.widget.TextView;

import ru.teldevex.petshop.core_ui.tilmeline.OrdersTimelineView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the timeline view and its status text.
 */
public final class TimelineBindings implements ViewBinding {

    public final OrdersTimelineView timeline;
    public final TextView statusText;

    public TimelineBindings(OrdersTimelineView timeline,
                            TextView statusText) {
        this.timeline = timeline;
        this.statusText = statusText;
    }

    @Override
    public View getRoot() {
        return (View) timeline.getParent();
    }
}
