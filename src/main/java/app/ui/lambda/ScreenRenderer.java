/*
 * Recomposition callback that re-invokes the tooltip buttons composable with the count and pager
 * state captured at construction.
 */
package app.ui.lambda;

import app.core.VoidResult;
import app.flags.FlagUtils;
import app.functions.Action2;
import app.ui.pager.PagerState;
import app.ui.runtime.UiComposer;

public final class ScreenRenderer implements Action2 {
    public final int count;
    public final PagerState pagerState;
    public final int changed;

    public ScreenRenderer(int count, PagerState pagerState, int i) {
        this.count = count;
        this.pagerState = pagerState;
        this.changed = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        UiComposer c = (UiComposer) obj;
        ((Integer) obj2).intValue();
        PagerState state = this.pagerState;
        int i = this.changed;
        // The second argument is only unboxed. The captured changed value is ORed with 1 and
        // passed through updateChangedFlags before being handed on.
        TooltipButtonsKt.TooltipButtons(this.count, state, c, FlagUtils.updateChangedFlags(i | 1));
        return VoidResult.INSTANCE;
    }
}
