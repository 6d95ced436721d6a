/*
 * Recomposes the login screen's side-effect handler with the stored flow. The integer that Compose
 * passes is ignored, and the stored flags get bit 0 set and are run through
 * FlagUtils.updateChangedFlags first.
 */
package ui.login;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import recompose.FlagUtils;

import sideeffects.SideEffectFlow;

public final class ComposeBoxWrapper implements Function2 {

    public final SideEffectFlow source;
    public final int flags;

    public ComposeBoxWrapper(SideEffectFlow source, int flags) {
        this.source = source;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Stored flags of 0 go in as 1; higher bits are kept as they are.
        int updatedFlags = FlagUtils.updateChangedFlags(this.flags | 1);
        LoginScreenKtKt.HandleSideEffects(this.source, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
