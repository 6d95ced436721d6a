/*
 * Recomposes one of three screens, picked by kind, from a target and a callback captured at
 * construction. Compose calls invoke with a composer and an integer that is unboxed and then
 * ignored. Every branch sets bit 0 of the stored flags, passes them through
 * FlagUtils.updateChangedFlags, and calls its composable with the casts fitting that kind.
 */
package profile;

import androidx.compose.runtime.Composer;

import app.ui.sections.CodeConfirmationScreenKt;

import app.auth.state.CodeConfirmationViewState;

import app.events2.HomeState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import recompose.FlagUtils;

import ru.midabex.app.elvelor.screen.GalvaVanFragment;

import sideeffects.SideEffectFlow;

public final class ComposeDispatchWrapper implements Function2 {

    public final int kind;
    public final int flags;
    public final Object target;
    public final Object callback;

    /**
     * Parameter order is flags then kind, unlike the field order; swapping them at a call site
     * compiles but picks the wrong branch.
     */
    public ComposeDispatchWrapper(int flags, int kind, Object target, Object callback) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                int updatedFlags = FlagUtils.updateChangedFlags(this.flags | 1);
                // Kind 0 expects a HomeState target and a one-argument callback.
                ProfileFragmentKt.ProfileScreen((HomeState) this.target, (Function1) this.callback, composer, updatedFlags);
                return Unit.INSTANCE;
            case 1:
                int updatedFlags2 = FlagUtils.updateChangedFlags(this.flags | 1);
                ((GalvaVanFragment) this.target).HandleSideEffects((SideEffectFlow) this.callback, composer, updatedFlags2);
                return Unit.INSTANCE;
            default:
                int updatedFlags3 = FlagUtils.updateChangedFlags(this.flags | 1);
                // Every kind other than 0 and 1 lands here and needs a CodeConfirmationViewState
                // target.
                CodeConfirmationScreenKt.CodeConfirmationScreen((CodeConfirmationViewState) this.target, (Function1) this.callback, composer, updatedFlags3);
                return Unit.INSTANCE;
        }
    }
}
