/*
 * Holds one target object, one callback and a saved flag word, and on each invoke passes them,
 * with the given Composer, to the composable its kind selects. Kind 0 shows the bottom sheet for a
 * BottomSheetState, 1 the debug info content, 2 a clickable item, and any other kind runs the
 * location screen's side-effect handler.
 */
package app.bottomsheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.zalbevan.DebugInfoScreen;
import app.autoorder.state.BottomSheetState;
import app.config.ConfigOverride;
import app.effects.SideEffectFlow;
import app.location.screen.LocationBottomSheetKt;
import app.selection.SelectionItemState;
import app.ui.bottomsheet.ItemsKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recompose callback that re-invokes one of several composables, chosen by kind.
 */
public final class ComposeBridge implements Function2 {
    /**
     * Picks the callee in invoke: 0, 1 and 2 are explicit cases, and every other value, negatives
     * included, goes to the side-effect handler.
     */
    public final int kind;
    /**
     * Cast in invoke to the type the kind expects (BottomSheetState, AppInfoOverride,
     * SelectionItemState or SideEffectFlow), so a target that does not match its kind fails with
     * ClassCastException.
     */
    public final Object target;
    /**
     * Must be a Function1 for kinds 0 and 1 and a Function0 for every other kind; it is handed to
     * the callee unchanged.
     */
    public final Function content;
    /**
     * Each call ORs in bit 0 and runs the result through updateChangedFlags before handing it on,
     * so a stored 4 enters that call as 5.
     */
    public final int flags;

    public ComposeBridge(Object target, Function content, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        switch (kind) {
            case 0: {
                Function1 cb = (Function1) content;
                BottomSheetState state = (BottomSheetState) target;
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                BottomSheetContent.showBottomSheet(state, cb, composer2, changed2);
                return Unit.INSTANCE;
            }
            case 1: {
                Function1 cb = (Function1) content;
                ConfigOverride.AppInfoOverride appInfo = (ConfigOverride.AppInfoOverride) target;
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                DebugInfoScreen.DebugInfoContent(appInfo, cb, composer2, changed2);
                return Unit.INSTANCE;
            }
            case 2: {
                Function0 cb = (Function0) content;
                SelectionItemState state = (SelectionItemState) target;
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ItemsKt.ClickableItem(state, cb, composer2, changed2);
                return Unit.INSTANCE;
            }
            default: {
                Function0 cb = (Function0) content;
                SideEffectFlow effects = (SideEffectFlow) target;
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                LocationBottomSheetKt.handleSideEffects(effects, cb, composer2, changed2);
                return Unit.INSTANCE;
            }
        }
    }
}
