/*
 * Binds an OrdersTimelineView and a status TextView under a shared parent, which getRoot() returns
 * at call time. bind() looks up both views by ID under a given view and throws if either one is
 * absent.
 */
package app.ui.binding2;

import android.view.View;

import android.widget.TextView;

import ru.teldevex.petshop.core_ui.tilmeline.OrdersTimelineView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.teldevex.petshop.R;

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

    /** Binds the delivery schedule sheet's layout (view_timeline), as its BottomSheetDeliveryScheduleBinding (declared nowhere) would. */
    public static TimelineBindings bind(View rootView) {
        // The lookup stops at the first missing view; id moves to R.id.statusText only after the
        // timeline is found.
        int id = R.id.timeline;
        OrdersTimelineView timeline = ViewBindings.findChildViewById(rootView, id);
        if (timeline != null) {
            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText != null) {
                return new TimelineBindings(timeline, statusText);
            }
        }
        // If the timeline is missing, id is still R.id.timeline, so the message names the
        // timeline. getResourceName itself throws if the resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
