/*
 * Replays one CartCounterRow call by passing the stored values and the Composer cast from p0 to
 * ProductCartRowKt.CartCounterRow; p1 is unused.
 */
package app.cart.ui3;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import recompose.FlagUtils;
import androidx.compose.runtime.Composer;

public final class ControlRecomposer implements Function2 {
    public final int $influencerCommissionRate;
    public final int $changed;
    public final ProductCartActions $changedDefault;
    public final Modifier $index;
    public final int $buttonId;
    public final int $expanded;

    /**
     * $buttonId, not $changed, is the value that gets its lowest bit set and goes through
     * FlagUtils.updateChangedFlags. $changed is passed as the second plain int, and $expanded is
     * passed last.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        ProductCartRowKt.CartCounterRow(this.$influencerCommissionRate, this.$changed, this.$changedDefault, this.$index, (Composer) p0, FlagUtils.updateChangedFlags(this.$buttonId | 1), this.$expanded);
        return Unit.INSTANCE;
    }

    public ControlRecomposer(int $influencerCommissionRate, int $changed, ProductCartActions $changedDefault, Modifier $index, int $buttonId, int expanded) {
        this.$influencerCommissionRate = $influencerCommissionRate;
        this.$changed = $changed;
        this.$changedDefault = $changedDefault;
        this.$index = $index;
        this.$buttonId = $buttonId;
        this.$expanded = expanded;
    }
}
