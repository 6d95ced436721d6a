/*
 * Zero-argument callback with three behaviours chosen by classId. 0 runs the AnimatedTopBar's
 * call-center action if one is set, and 1 sends a catalog refresh-click intent to a Function1. Any
 * other value returns a Boolean that is true when the toolbar is at least half collapsed.
 */
package app.ui.actions2;

import kotlin.Unit;
import app.layout.CollapsingToolbarScrollBehavior;
import app.layout.CollapsingToolbarState;
import app.search.CatalogIntent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import ru.teldevex.petshop.core_ui.top_bar.AnimatedTopBar;

public final class TopBarActionRunner implements Function0 {
    public final Object receiver;
    // Selects which of the merged lambda bodies invoke() runs.
    public final int classId;

    public TopBarActionRunner(int i, Object callCenterAction) {
        this.classId = i;
        this.receiver = callCenterAction;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                int stability = AnimatedTopBar.stability;
                // getCallCenterAction() may return null; then nothing runs and Unit is still
                // returned.
                Function0<Unit> callCenterAction = ((AnimatedTopBar) this.receiver).getCallCenterAction();
                if (callCenterAction != null) {
                    callCenterAction.invoke();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 1:
                Function1 function1 = (Function1) this.receiver;
                function1.invoke(CatalogIntent.OnRefreshClick.INSTANCE);
                return Unit.INSTANCE;
            default:
                // This branch returns a boxed Boolean, not Unit. For example, a collapseFraction
                // of 0.5 gives true and 0.49 gives false, and a null behavior or state counts as
                // 1.0, which also gives true.
                CollapsingToolbarScrollBehavior collapsingToolbarScrollBehavior =
                        (CollapsingToolbarScrollBehavior) this.receiver;
                CollapsingToolbarState state;
                // Without a behavior or state the bar counts as fully collapsed.
                return ((collapsingToolbarScrollBehavior != null && (state = collapsingToolbarScrollBehavior.state) != null)
                                ? state.collapseFraction()
                                : 1.00f)
                        >= 0.5f;
        }
    }
}
