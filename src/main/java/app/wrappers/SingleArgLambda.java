/*
 * Composable callback that calls PetshopScreens.Content with the composer and with flags whose
 * lowest bit is set, passed through FlagUtils.updateChangedFlags.
 */
package app.wrappers;

import compose.FlagUtils;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SingleArgLambda implements Function2 {
    public final int flags;
    public SingleArgLambda(int flags) {
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object b) {
        Composer composer1 = (Composer) composer;
        ((Integer) b).intValue();
        // Content takes the changed value first and the composer second.
        PetshopScreens.Content(FlagUtils.updateChangedFlags(this.flags | 1), composer1);
        return Unit.INSTANCE;
    }
}
