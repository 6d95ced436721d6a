/*
 * Function2 over a Composer that, depending on mode, calls DropdownMenu again with a payment state
 * and two callbacks, or calls a pickup sheet's HandleSideEffects.
 */
package app.dropdown;

import androidx.compose.runtime.Composer;

import app.autoorder.state.PaymentState;

import app.pickup.PickupBottomSheet;

import app.sideeffect.SideEffectFlow;

import composeutil.FlagUtils;

import db.MapAnimations;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

public final class DispatchComposable implements Function2 {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;

    /**
     * mode comes last among the parameters; first, second and third are cast differently depending
     * on it.
     */
    public DispatchComposable(Object first, Object second, Object third, int changed, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int updatedChanged;
        int mode = this.mode;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The boxed int argument is ignored in both branches; only the captured changed value,
        // with bit 1 set, reaches the callee.
        switch (mode) {
            case 0:
                updatedChanged = FlagUtils.updateChangedFlags(this.changed | 1);
                // Mode 0 needs first to be a PaymentState, second a Function0 and third a
                // Function1, or the casts throw.
                DropdownMenuKt.DropdownMenu((PaymentState) this.first, (Function0) this.second, (Function1) this.third, composer, updatedChanged);
                return Unit.INSTANCE;
            // Any mode but 0 lands here: first is the PickupBottomSheet receiver, second its
            // MapAnimations and third its SideEffectFlow.
            default:
                updatedChanged = FlagUtils.updateChangedFlags(this.changed | 1);
                ((PickupBottomSheet) this.first).HandleSideEffects((MapAnimations) this.second, (SideEffectFlow) this.third, composer, updatedChanged);
                return Unit.INSTANCE;
        }
    }
}
