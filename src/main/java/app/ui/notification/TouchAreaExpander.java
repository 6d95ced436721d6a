/*
 * Enlarges the tappable area of a binding's text view by installing a TouchDelegate on the
 * binding's root view. It runs as a Runnable.
 */
package app.ui.notification;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

import ru.teldevex.petshop.core_ui.order.MainOrderItemView;

import app.view.binding2.EllipsizeTextBinding;

import app.styleables.DimensionUtils;

public final class TouchAreaExpander implements Runnable {
    public final EllipsizeTextBinding binding;

    public TouchAreaExpander(EllipsizeTextBinding ellipsizeTextBinding) {
        this.binding = ellipsizeTextBinding;
    }

    @Override
    public final void run() {
        int stable = MainOrderItemView.$stable;
        Rect rect = new Rect();
        EllipsizeTextBinding ellipsizeTextBinding = this.binding;
        View textView = ellipsizeTextBinding.textView;
        // getHitRect fills the rect with the text view's bounds in its parent's coordinates.
        textView.getHitRect(rect);
        // Grow the touch area vertically on both sides
        rect.top -= DimensionUtils.dp(6);
        // For example, a hit rect with top 40 and bottom 100, where dp(6) is 18, becomes top 22
        // and bottom 118. Left and right are unchanged.
        rect.bottom = DimensionUtils.dp(6) + rect.bottom;
        // A view holds a single touch delegate, so this replaces any delegate the root view
        // already had.
        ellipsizeTextBinding.rootView.setTouchDelegate(new TouchDelegate(rect, textView));
    }
}
