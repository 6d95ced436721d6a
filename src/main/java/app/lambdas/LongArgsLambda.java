/*
 * Composable callback that calls ToolbarSubtitle with mNumber, mFlag1, the composer, a changed
 * value and mFlag3.
 */
package app.lambdas;

import compose.FlagUtils;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class LongArgsLambda implements Function2 {
    public final int mFlag1;
    public final int mFlag2;
    public final int mFlag3;
    public final long mNumber;
    public LongArgsLambda(int flag1, int flag2, int flag3, long number) {
        this.mFlag1 = flag1;
        this.mFlag2 = flag2;
        this.mFlag3 = flag3;
        this.mNumber = number;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        Composer composer = (Composer) param1;
        ((Integer) param2).intValue();
        // Only mFlag2 feeds the changed value, after its lowest bit is set; for example, mFlag2 of
        // 0 becomes 1 before updateChangedFlags. mFlag1 and mFlag3 are passed unchanged.
        int changed = FlagUtils.updateChangedFlags(this.mFlag2 | 1);
        ToolbarSubtitleKt.ToolbarSubtitle(this.mNumber, this.mFlag1, composer, changed, this.mFlag3);
        return Unit.INSTANCE;
    }
}
