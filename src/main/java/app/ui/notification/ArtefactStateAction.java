/*
 * Runs one of three actions chosen by variant: it forwards a ProfileRecipient, reports whether a
 * pager may auto-scroll, or resets or closes an image viewer.
 */
package app.ui.notification;

import Y.l1_2;
import Y.m0_2;

import app.imageviewer.ViewerAction;

import app.profile.ProfileRecipient;

import autoscroll.AutoScrollingPagerState;
import autoscroll.AutoScrollingPagerStateKt;

import ru.teldevex.petshop.core_ui.order.OrderArtefactView;

public final class ArtefactStateAction implements a8.a_2 {
    public final int variant;
    public final Object argument;
    public final Object receiver;

    /**
     * Always builds the image-viewer variant 2. Note that scaleState goes into argument and
     * onAction into receiver.
     */
    public ArtefactStateAction(m0_2 scaleState, a8.l_2 onAction) {
        this.variant = 2;
        this.argument = scaleState;
        this.receiver = onAction;
    }

    @Override
    public final Object invoke() {
        Object obj = this.receiver;
        Object obj2 = this.argument;
        switch (this.variant) {
            case 0:
                int stable = OrderArtefactView.$stable;
                ((a8.l_2) obj).invoke((ProfileRecipient) obj2);
                return N7.p_2.a;
            // Unlike the other branches, this one returns a Boolean, not the shared constant. It
            // is true only when the pager's autoscroll is enabled and the argument's value is
            // true, and the argument is not read at all when autoscroll is off.
            case 1:
                boolean enabled;
                if (((AutoScrollingPagerState) obj).autoscroll.isEnabled()) {
                    int pagerStable = AutoScrollingPagerStateKt.$stable;
                    enabled = ((Boolean) ((l1_2) obj2).getValue()).booleanValue();
                } else {
                    enabled = false;
                }
                return Boolean.valueOf(enabled);
            // For example, at scale 2.5 the first call sets the scale to 1.0 without closing. A
            // second call then sees 1.0, which is not above 1.0, and sends OnCloseClick.
            default:
                m0_2 scaleState = (m0_2) obj2;
                // A zoomed-in image is reset first; otherwise the viewer is closed
                if (((Number) scaleState.getValue()).floatValue() > 1.0f) {
                    scaleState.setValue(Float.valueOf(1.0f));
                } else {
                    ((a8.l_2) obj).invoke(ViewerAction.OnCloseClick.INSTANCE);
                }
                return N7.p_2.a;
        }
    }

    /**
     * The general form takes the receiver first, then the variant, then the argument, so callers
     * must pair each variant with matching types.
     */
    public ArtefactStateAction(Object obj, int i, Object obj2) {
        this.variant = i;
        this.receiver = obj;
        this.argument = obj2;
    }
}
