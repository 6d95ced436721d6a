/*
 * Runs one of three bodies chosen by classId, against a target whose type depends on the id. Id 0
 * clears focus from a BaseTopBarFragment's top bar, and 1 builds a g1.e_2 from a Dimensions border
 * width. Any other id creates a delivery object from the CartComponent factory using an
 * AutoOrderBlockerFragment's nav args.
 */
package app.ui.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.view.View;

import app.theme.Dimensions;

import app.di8.CartComponent;

import app.lifecycle.OwnerResolver;

import cart.autoorder.blocker.AutoOrderBlockerFragment;
import cart.autoorder.blocker.AutoOrderBlockerFragment.AutoOrderComponentFilterAlt;
import cart.autoorder.blocker.AutoOrderBlockerNavArgs;

/**
 * Shared no-argument lambda; {@code classId} selects which body this instance runs.
 */
public final class ViewLambda implements Function0 {
    public final Object target;
    public final int classId;

    public ViewLambda(int classId, Object target) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object obj = this.target;
        switch (this.classId) {
            case 0:
                View view = ((BaseTopBarFragment) obj).topBar;
                // A null topBar is skipped. Both paths break out of the switch to return Unit.
                if (view != null) {
                    view.clearFocus();
                    break;
                }
                break;
            case 1:
                // intValue truncates the width before scaling. A width of 5 gives 4.0f, while 2.5
                // becomes 2 and then 1.6f.
                return new g1.e_2(((Number) ((Dimensions) obj).lazyBorderWidth.getValue()).intValue() * 0.8f);
            default:
                AutoOrderBlockerFragment.Companion companion = AutoOrderBlockerFragment.companion;
                return ((CartComponent) OwnerResolver.cache.getComponent(new AutoOrderComponentFilterAlt())).getDeliveryFactory().create((AutoOrderBlockerNavArgs) ((AutoOrderBlockerFragment) obj).getNavArgs());
        }
        return Unit.INSTANCE;
    }
}
