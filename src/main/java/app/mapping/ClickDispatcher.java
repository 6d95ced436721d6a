package app.mapping;

import N7.p_2;

import android.os.SystemClock;
import android.view.View;

import app.pickup.list.PickupPointDelegate;
import app.pickup4.OrderPickupInfo;

/**
 * The mode picks the branch, and each branch casts target and payload, so they must match the
 * mode.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object payload;

    private static long lastClickTime;

    public ClickDispatcher(final Object targetRef, final int mode, final Object payloadRef) {
        this.mode = mode;
        this.target = targetRef;
        this.payload = payloadRef;
    }

    @Override
    public final void onClick(final View clicked) {
        switch (mode) {
            case 0: {
                Object actionRef = payload;
                Object viewRef = target;
                // Clicks closer than 300 ms to the previous one are ignored.
                long now = SystemClock.elapsedRealtime();
                // The timestamp lives in static lastClickTime, so the 300 ms window is
                // shared by every mode-0 dispatcher, not kept per view.
                if (now - lastClickTime >= 300L) {
                    lastClickTime = now;
                    View anchor = (View) viewRef;
                    a8.a_2 block = (a8.a_2) actionRef;
                    // The block runs 150 ms later, and only if the window still has focus then.
                    anchor.postDelayed(new FocusedRunnable(anchor, block), 150L);
                    p_2 unit = p_2.a;
                }
                return;
            }
            default: {
                ((PickupPointDelegate) target)
                        .onItemClick
                        .invoke((OrderPickupInfo) payload);
            }
        }
    }
}
