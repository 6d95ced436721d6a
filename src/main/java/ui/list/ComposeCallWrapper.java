/*
 * Recomposes one of four composables chosen by kind, each given the same pair of captured
 * arguments, target and extra. Their types depend on kind: debug panel state with a callback,
 * authorization state with a callback, button state with a click action, or a side-effect flow
 * with a list state. Compose calls invoke with a composer and an integer that is ignored. The
 * stored flags get bit 0 set and go through FlagUtils.updateChangedFlags.
 */
package ui.list;

import androidx.compose.runtime.Composer;

import app.compose.iconbutton.AuthorizationRoute;

import authstate.AuthorizationState;

import app.compose.renderers.WeightedButtonSection;

import buttonstate.ButtonState;

import app.cart.action.CartFragmentKt;

import app.debug.DebugPanelViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import recompose.FlagUtils;

import scrolling.ListState;

import sideeffects.SideEffectFlow;

public final class ComposeCallWrapper implements Function2 {

    public final int kind;
    public final Object target;
    public final Object extra;
    public final int flags;

    /**
     * Takes flags first and kind second, in a different order from the fields.
     */
    public ComposeCallWrapper(int flags, int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                int updatedFlags = FlagUtils.updateChangedFlags(this.flags | 1);
                // Kind 0 goes through the ItemList singleton rather than a static function.
                ItemList.INSTANCE.content((DebugPanelViewState) this.target, (Function1) this.extra, composer, updatedFlags);
                return Unit.INSTANCE;
            case 1:
                int updatedFlags2 = FlagUtils.updateChangedFlags(this.flags | 1);
                AuthorizationRoute.AuthorizationScreen((AuthorizationState) this.target, (Function1) this.extra, composer, updatedFlags2);
                return Unit.INSTANCE;
            case 2:
                int updatedFlags3 = FlagUtils.updateChangedFlags(this.flags | 1);
                // Kind 2 needs extra as a zero-argument function, unlike kinds 0 and 1, which take
                // one-argument callbacks.
                WeightedButtonSection.WeightedButton((ButtonState) this.target, (Function0) this.extra, composer, updatedFlags3);
                return Unit.INSTANCE;
            default:
                int updatedFlags4 = FlagUtils.updateChangedFlags(this.flags | 1);
                // Any kind above 2, or a negative one, lands here; extra must be a ListState for
                // the cart side-effect handler.
                CartFragmentKt.HandleSideEffects((SideEffectFlow) this.target, (ListState) this.extra, composer, updatedFlags4);
                return Unit.INSTANCE;
        }
    }
}
