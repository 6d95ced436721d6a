/*
 * Holds an orders timeline view and a text view supplied by the caller. getRoot returns the
 * timeline's current parent, or null while it is detached.
 */
package app.view.binding2;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import android.widget.TextView;

import ru.teldevex.petshop.core_ui.tilmeline.OrdersTimelineView;

public final class TimelineBinding implements ViewBinding {

    public final OrdersTimelineView timelineView;

    public final TextView textView;

    public TimelineBinding(OrdersTimelineView timelineView, TextView textView) {
        this.timelineView = timelineView;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return (View) timelineView.getParent();
    }
}
