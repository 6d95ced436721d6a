/*
 * Handles a one-argument callback chosen by classId. Id 0 forwards a search string to the city
 * selection sheet's view model as a SearchInput action. Any other id treats the argument as the
 * remaining milliseconds for code confirmation.
 */
package city.selection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import codeconfirmation.CodeConfirmationEffect;
import codeconfirmation.CodeConfirmationViewModel;

import app.core.TickCountDownTimer;

/**
 * Shared one-argument callback; {@code classId} selects which body this instance runs.
 */
public final class ValueCallback2 implements Function1 {
    public final int classId;
    public final Object target;

    @Override
    public final Object invoke(Object p0) {
        switch (this.classId) {
            case 0:
                String it = (String) p0;
                CitySelectionBottomSheet.Companion companion = CitySelectionBottomSheet.companion;
                ((CitySelectionBottomSheet) this.target).getViewModel().handleAction(new CitySelectionAction.SearchInput(it));
                return Unit.INSTANCE;
            default:
                long longValue = ((Long) p0).longValue();
                CodeConfirmationViewModel viewModel = (CodeConfirmationViewModel) this.target;
                // remainingMillis is stored before the formatted UpdateTimer effect is sent, so
                // the view model already holds the latest tick when the effect goes out. A null
                // argument fails at the unboxing above.
                viewModel.remainingMillis = longValue;
                int stable = TickCountDownTimer.$stable;
                String formatted = TickCountDownTimer.Companion.formatTime(longValue);
                CodeConfirmationEffect.UpdateTimer timerEffect = new CodeConfirmationEffect.UpdateTimer(formatted);
                viewModel.effects.send(timerEffect);
                return Unit.INSTANCE;
        }
    }

    public ValueCallback2(int classId, Object target) {
        this.classId = classId;
        this.target = target;
    }
}
