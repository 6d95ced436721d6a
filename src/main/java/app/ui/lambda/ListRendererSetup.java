/*
 * Recomposition callback that re-invokes the blocker list composable with the blockers, modifier
 * and callbacks it captured.
 */
package app.ui.lambda;

import app.core.VoidResult;
import app.flags.FlagUtils;
import app.functions.Action0;
import app.functions.Action1;
import app.functions.Action2;
import app.ui.runtime.UiComposer;

import androidx.compose.ui.Modifier;

import java.util.List;

public final class ListRendererSetup implements Action2 {
    public final int defaultFlags;
    public final List blockers;
    public final Modifier modifier;
    public final Action0 onDismiss;
    public final Action1 onSelect;
    public final int changed;

    /**
     * The fifth argument is stored as changed and goes through the flag update later. defaultFlags
     * is kept separately and passed on unchanged.
     */
    public ListRendererSetup(List blockers, Modifier modifier, Action0 onDismiss, Action1 onSelect, int i, int defaultFlags) {
        this.blockers = blockers;
        this.modifier = modifier;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.changed = i;
        this.defaultFlags = defaultFlags;
    }

    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).intValue();
        Modifier modifier = this.modifier;
        Action0 function0 = this.onDismiss;
        Action1 function1 = this.onSelect;
        int i = this.changed;
        // Only changed is adjusted, ORed with 1 and then passed through updateChangedFlags.
        // defaultFlags goes in as the final argument exactly as captured, and the second invoke
        // argument is unboxed but unused.
        BlockersKt.BlockerList(this.blockers, modifier, function0, function1, composer, FlagUtils.updateChangedFlags(i | 1), this.defaultFlags);
        return VoidResult.INSTANCE;
    }
}
