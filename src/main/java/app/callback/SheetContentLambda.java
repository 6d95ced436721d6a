/*
 * Keeps a form's content, its event handler, a sheet-content lambda and the caller's change flags,
 * so the Compose runtime can call the screen again with the Composer it supplies at invoke time.
 */
package app.callback;

import app.login5.FormState;

import core.FlagUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;

/**
 * Recomposition entry that re-invokes BrariLioScreen with the captured arguments.
 */
public final class SheetContentLambda implements Function2 {

    public final FormState.Content content;
    public final Function1 onEvent;
    public final Function3 sheetContent;
    public final int changed;

    public SheetContentLambda(FormState.Content content, Function1 function, Function3 function3, int i) {
        this.content = content;
        this.onEvent = function;
        this.sheetContent = function3;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        int flags;
        ((Integer) object2).intValue();
        // ORs 1 into the stored flags and passes the result through FlagUtils.updateChangedFlags
        // before the screen is called again.
        flags = FlagUtils.updateChangedFlags((this.changed) | 1);
        BrariLioScreenKt.BrariLioScreen(this.content, this.onEvent, this.sheetContent, composer, flags);
        return Unit.INSTANCE;

    }
}
