/*
 * Recomposition callback that re-invokes the blocker pager screen with the pager state, the items
 * and the dismiss and select callbacks captured at construction.
 */
package app.ui.lambda;

import app.core.VoidResult;
import app.flags.FlagUtils;
import app.functions.Action0;
import app.functions.Action1;
import app.functions.Action2;
import app.ui.pager.PagerState;
import app.ui.runtime.UiComposer;

import java.util.List;

public final class ContentRenderer implements Action2 {
    public final List items;
    public final int changed;

    public final PagerState pagerState;
    public final Action0 onDismiss;
    public final Action1 onSelect;

    public ContentRenderer(PagerState pagerState, List items, Action0 onDismiss, Action1 onSelect, int changed) {
        this.pagerState = pagerState;
        this.items = items;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).intValue();
        PagerState state = this.pagerState;
        List list = this.items;
        Action0 function0 = this.onDismiss;
        // The composer arrives as the first argument. The second is cast to Integer and discarded,
        // while the captured changed value has its lowest bit set by the OR with 1 and goes
        // through updateChangedFlags.
        BlockerPagerScreen.showBlockers(state, list, function0, this.onSelect, composer, FlagUtils.updateChangedFlags(this.changed | 1));
        return VoidResult.INSTANCE;
    }
}
