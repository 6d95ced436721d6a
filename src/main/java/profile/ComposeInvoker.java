/*
 * Recomposes one of two composables from a single captured target, picked by kind. As in the other
 * wrappers, the integer argument is ignored, and the stored flags get bit 0 set and go through
 * FlagUtils.updateChangedFlags before the call.
 */
package profile;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.checkout.ui.OrderActionButtons;

import recompose.FlagUtils;

import sideeffects.SideEffectFlow;

public final class ComposeInvoker implements Function2 {

    public final int kind;
    public final int flags;
    public final Object target;

    /**
     * Takes flags before kind; both are ints, so a mix-up is not caught by the compiler.
     */
    public ComposeInvoker(int flags, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                int updatedFlags = FlagUtils.updateChangedFlags(this.flags | 1);
                // Kind 0 treats target as a SideEffectFlow for the profile screen's side-effect
                // handler.
                ProfileFragmentKt.HandleSideEffects((SideEffectFlow) this.target, composer, updatedFlags);
                return Unit.INSTANCE;
            default:
                int updatedFlags2 = FlagUtils.updateChangedFlags(this.flags | 1);
                // Any other kind needs target to be a one-argument function, given to the order
                // action buttons.
                OrderActionButtons.showActionButtons((Function1) this.target, composer, updatedFlags2);
                return Unit.INSTANCE;
        }
    }
}
