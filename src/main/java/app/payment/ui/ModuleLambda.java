/*
 * Restartable lambda for two composables that take only change flags. Mode 0 calls PaymentSheet
 * again and any other mode calls the skeleton placeholder screen, each with the stored flags ORed
 * with 1 and passed through FlagUtils.
 */
package app.payment.ui;

import app.products.screen.SkeletonLayouts;

import core.FlagUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class ModuleLambda implements Function2 {

    public final int mode;
    public final int changed;

    /**
     * The first int is the change flags and the second is the mode, the reverse of field order.
     */
    public ModuleLambda(int i, int i2) {
        this.mode = i2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composer, Object number) {
        switch (this.mode) {

            case 0:
                Composer composer2 = (Composer) composer;
                ((Integer) number).intValue();
                PaymentSheetKt.PaymentSheet(FlagUtils.updateChangedFlags(this.changed | 1), composer2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composer;
                ((Integer) number).intValue();
                SkeletonLayouts.placeholderScreen(FlagUtils.updateChangedFlags(this.changed | 1), composer3);
                return Unit.INSTANCE;

        }
    }

}
