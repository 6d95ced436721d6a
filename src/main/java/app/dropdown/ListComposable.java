/*
 * Function2 that calls DropdownItems again with the captured context, item list and selection
 * callback once a Composer is supplied.
 */
package app.dropdown;

import androidx.compose.runtime.Composer;

import app.context.AppContext;

import composeutil.FlagUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ListComposable implements Function2 {
    public final AppContext appContext;
    public final List items;
    public final Function1 callback;
    public final int changed;

    public ListComposable(AppContext appContext, List items, Function1 callback, int changed) {
        this.appContext = appContext;
        this.items = items;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The passed-in int is unboxed and ignored; the captured changed value with bit 1 set goes
        // through FlagUtils.updateChangedFlags.
        int updatedChanged = FlagUtils.updateChangedFlags(this.changed | 1);
        // The items list is raw and passed on unchanged, so element types are only checked inside
        // DropdownItems.
        DropdownMenuKt.DropdownItems(this.appContext, this.items, this.callback, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
