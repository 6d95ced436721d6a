/*
 * Two-argument callback that re-runs one of two composable functions with its stored target and
 * the composer it receives, after setting the lowest bit of the stored changedFlags and passing
 * them through FlagUtils.updateChangedFlags.
 */
package app.map2;

import recompose.FlagUtils;

import sideeffects.SideEffectFlow;

import composition.ComposeContext;

import app.ui.util.DateFormatter;

import app.autoorder.viewmodel.AutoOrderScreenKt;

import functional.Invokable2;

import results.VoidResult;

public final class ActionInvoker implements Invokable2 {
    public final int variant;
    public final Object target;
    public final int changedFlags;

    /**
     * The constructor takes changedFlags first, then variant and target, unlike the field order.
     */
    public ActionInvoker(int changedFlags, int variant, Object target) {
        this.variant = variant;
        this.target = target;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        ((Integer) obj2).intValue();
        // variant selects which composable is invoked again with the updated flags
        switch (this.variant) {
            case 0: {
                // OR-ing with 1 forces the lowest bit on: flags 6 become 7, while 7 stays 7.
                int updatedFlags = FlagUtils.updateChangedFlags(this.changedFlags | 1);
                DateFormatter.format((MapContainerView) this.target, composer, updatedFlags);
                return VoidResult.INSTANCE;
            }
            // Every variant other than 0 lands here, so target must then be a SideEffectFlow or
            // the cast throws ClassCastException.
            default: {
                int updatedFlags = FlagUtils.updateChangedFlags(this.changedFlags | 1);
                AutoOrderScreenKt.HandleSideEffects((SideEffectFlow) this.target, composer, updatedFlags);
                return VoidResult.INSTANCE;
            }
        }
    }
}
