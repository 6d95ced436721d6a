/*
 * Restart callback for one of two composable functions, chosen by kind. Kind 0 re-runs the
 * question dropdown with target cast to QuestionState. Any other value re-runs the pickup slider
 * with target cast to a List, so a mismatched target fails the cast.
 */
package app.ui.compose;

import app.autoorder.state.QuestionState;
import app.core.VoidResult;
import app.flags.FlagUtils;
import app.functions.Action1;
import app.functions.Action2;
import pickup.PickupSliderKt;
import app.ui.runtime.UiComposer;

import java.util.List;

public final class ComposeAction implements Action2 {
    public final int kind;
    public final Action1 action;
    public final int changed;
    public final Object target;

    public ComposeAction(Object target, Action1 action, int changed, int kind) {
        this.kind = kind;
        this.target = target;
        this.action = action;
        this.changed = changed;
    }

    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        UiComposer c = (UiComposer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0 : {
                QuestionState state = (QuestionState) target;
                Action1 function1 = this.action;
                int i2 = this.changed;
                // The stored changed flags are ORed with 1, then passed through updateChangedFlags
                // before being handed back. The second invoke argument is cast to Integer and
                // unboxed, but its value is not used.
                QuestionDropdownKt.showQuestion(state, function1, c, FlagUtils.updateChangedFlags(i2 | 1));
                return VoidResult.INSTANCE;
            }
            default : {
                List list = (List) target;
                Action1 function12 = this.action;
                int i3 = this.changed;
                PickupSliderKt.PickupSlider(list, function12, c, FlagUtils.updateChangedFlags(i3 | 1));
                return VoidResult.INSTANCE;
            }
        }
    }
}
