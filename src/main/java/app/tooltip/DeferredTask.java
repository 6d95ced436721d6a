/*
 * Runs one of five deferred tasks on the target, chosen by mode: placing a tooltip beside its
 * anchor and fading it in, opening the soft keyboard for a view, finishing an intent that took too
 * long, handing a fragment's saved bundle on, or invoking a plain callback. The target is cast to
 * the type its mode expects, so a mismatched pair fails with ClassCastException when the task
 * runs.
 */
package app.tooltip;

import O7.p_2;

import app.ui.view.ViewExtensionsKt;
import app.ui.view.ViewRunnable;

import ui.layout.util.DimensionUtils;

import h6.X_2;

import i2.y_2;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public final class DeferredTask implements Runnable {
    public final int mode;
    public final Object target;

    public DeferredTask(final int mode, final Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                Object container = target;
                TooltipHost host = (TooltipHost) container;
                View[] resolved = new View[]{host.anchorView, host.tooltipView};
                // Both the anchor and the tooltip must be non-null; the first null breaks out of
                // the loop, and the run ends with nothing moved.
                int scan = 0;
                while (true) {
                    if (scan < 2) {
                        if (resolved[scan] == null) {
                            break;
                        }
                        ++scan;
                    } else {
                        ArrayList pair = p_2.G(resolved);
                        View anchor = (View) pair.get(0);
                        View tip = (View) pair.get(1);
                        ViewGroup parent = host.container;
                        Rect bounds = ViewExtensionsKt.getRelativeRect(anchor, parent);
                        // The anchor counts as being on the left when its centre lies left of the
                        // container's midpoint; for example, a centre at 100 in a container 360
                        // wide is on the left.
                        boolean leftSide = bounds.centerX() < parent.getWidth() / 2;
                        int maxWidth = DimensionUtils.dpToPx(288);
                        int minWidth = DimensionUtils.dpToPx(16) * 2;
                        // The flag is first set when the tip's width minus 32 dp is at least 288
                        // dp.
                        boolean fits = tip.getWidth() - minWidth >= maxWidth;
                        if (!fits) {
                            int requiredSpace = DimensionUtils.dpToPx(16) * 2 + DimensionUtils.dpToPx(19);
                            int availableSpace = leftSide
                                    ? parent.getWidth() - bounds.centerX()
                                    : bounds.centerX();
                            // Otherwise the flag is set when the tip's width minus 51 dp (2·16 +
                            // 19) exceeds the room from the anchor centre to the far edge. Taking
                            // dpToPx(n) as n, a tip 200 wide with its anchor centre at 100 in a
                            // 360-wide container gives 149 > 260, which is false, so x becomes 100
                            // − 35 = 65.
                            fits = tip.getWidth() - requiredSpace > availableSpace;
                        }
                        // When the anchor is on the right and the tip fits, the tip pins to the
                        // right edge. Otherwise the offset is 35 dp (16 + 19) from the anchor
                        // centre.
                        Number xPosition = leftSide && fits
                                ? 0
                                : (!leftSide && fits)
                                    ? (Number) (parent.getWidth() - tip.getWidth())
                                    : (leftSide && !fits)
                                        ? (Number) (bounds.exactCenterX() - DimensionUtils.dpToPx(16) - DimensionUtils.dpToPx(19))
                                        : (Number) (bounds.exactCenterX() - tip.getWidth() + DimensionUtils.dpToPx(16) + DimensionUtils.dpToPx(19));
                        // The tip starts above the anchor: its y is the anchor's top plus the
                        // anchor's top padding, minus the tip's height, plus 1 dp.
                        float computedY = (float) bounds.top + anchor.getPaddingTop() - tip.getHeight() + DimensionUtils.dpToPx(1);
                        // Too close to the top: show the tooltip below the anchor instead.
                        if (computedY - host.topBound <= DimensionUtils.dpToPx(76)) {
                            // In the lower placement, y is the anchor's bottom minus its top
                            // padding minus 8 dp.
                            computedY = (float) bounds.bottom - anchor.getPaddingTop() - DimensionUtils.dpToPx(8);
                        }
                        tip.setY(computedY);
                        tip.setX(xPosition.floatValue());
                        // The 200 ms fade starts only for a tip that is still
                        // hidden, so repeat runs don't restart it.
                        if (tip.getVisibility() == View.INVISIBLE) {
                            tip.animate()
                                    .alpha(1.0F)
                                    .withStartAction(new ViewRunnable(0, tip))
                                    .setDuration(200L);
                        }
                        return;
                    }
                }
                return;
            }
            case 1: {
                Object container = target;
                View inputView = (View) container;
                Object input = inputView.getContext().getSystemService("input_method");
                InputMethodManager imm = (InputMethodManager) input;
                // Asks the input method manager to show the keyboard for the target view, with no
                // flags.
                imm.showSoftInput(inputView, 0);
                return;
            }
            case 2: {
                Object container = target;
                X_2.a_2 pending = (X_2.a_2) container;
                Intent svc = pending.a;
                String action = svc.getAction();
                // Logs the intent's action as a warning, then calls d(null) on the entry's b
                // member.
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + action + " finishing.");
                pending.b.d(null);
                return;
            }
            case 3: {
                Object host = target;
                Fragment attached = (Fragment) host;
                y_2 holder = attached.a0;
                Bundle saved = attached.d_4;
                holder.e.b(saved);
                // d_4 is cleared after it is passed to holder.e.b, so a later run hands over null
                // instead of the same bundle again.
                attached.d_4 = null;
                return;
            }
            default: {
                ((a8.a_2) target).invoke();
            }
        }
    }
}
