/*
 * Callback taking a composer and an int that calls CollapsingItemKt.collapsingItem with the
 * captured ScrollBehavior, view and Function3. It sets the lowest bit of flags, passes the result
 * through FlagUtils.updateChangedFlags, and ignores the int argument.
 */
package app.components;

import compose.FlagUtils;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

public final class ComponentLambda implements Function2 {
    public final ScrollBehavior owner;
    public final androidx.compose.ui.e_2 view;
    public final Function3 callback;
    public final int flags;
    public final int extra;

    public ComponentLambda(ScrollBehavior owner, androidx.compose.ui.e_2 view, Function3 callback, int flags, int extra) {
        this.owner = owner;
        this.view = view;
        this.callback = callback;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composer, Object int_1) {
        Composer composer1 = (Composer) composer;
        ((Integer) int_1).intValue();
        // extra is not touched; it goes as the last argument, after the composer and the updated
        // flags.
        CollapsingItemKt.collapsingItem(this.owner, this.view, this.callback, composer1, FlagUtils.updateChangedFlags(this.flags | 1), this.extra);
        return Unit.INSTANCE;
    }
}
