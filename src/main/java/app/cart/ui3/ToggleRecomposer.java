/*
 * Replays one ExpressCartCounterRow call by passing its saved arguments and the Composer cast from
 * p0 to ProductCartRowKt.ExpressCartCounterRow; p1 is unused, and Unit is returned.
 */
package app.cart.ui3;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import recompose.FlagUtils;
import androidx.compose.runtime.Composer;

public final class ToggleRecomposer implements Function2 {
    public final int $selectedIndex;
    /**
     * As a boxed Integer this field can hold null; it is filled from the constructor's
     * $commissionRate argument.
     */
    public final Integer $selectedId;
    public final boolean $expanded;
    public final ProductCartActions $onToggle;
    public final Modifier $modifier;
    public final int $changed;
    public final int $changedDefault;

    /**
     * $changed has its lowest bit set before FlagUtils.updateChangedFlags, and $changedDefault is
     * passed as is.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        ProductCartRowKt.ExpressCartCounterRow(this.$selectedIndex, this.$selectedId, this.$expanded, this.$onToggle, this.$modifier, (Composer) p0, FlagUtils.updateChangedFlags(this.$changed | 1), this.$changedDefault);
        return Unit.INSTANCE;
    }

    public ToggleRecomposer(int $selectedIndex, Integer $commissionRate, boolean $expanded, ProductCartActions $onToggle, Modifier $modifier, int $changed, int $changedDefault) {
        this.$selectedIndex = $selectedIndex;
        this.$selectedId = $commissionRate;
        this.$expanded = $expanded;
        this.$onToggle = $onToggle;
        this.$modifier = $modifier;
        this.$changed = $changed;
        this.$changedDefault = $changedDefault;
    }
}
