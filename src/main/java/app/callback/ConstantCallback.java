/*
 * Turns a fixed mode number into a no-argument callback that sends one singleton event to the
 * supplied handler and returns Unit. Mode 0 sends a login field-icon click, 1 a sheet dismiss and
 * 2 a navigate-up.
 */
package app.callback;

import app.login5.LoginEvent;

import app.ui.state.UiEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import sheet.SheetEvents;

public final class ConstantCallback implements Function0 {

    public final int mode;
    public final Function1 onEvent;

    public ConstantCallback(int i, Function1 function) {
        this.mode = i;
        this.onEvent = function;
    }

    @Override
    public final Object invoke() {
        // The mode is fixed in the constructor, so one instance always sends the same event.
        switch (this.mode) {

            case 0:
                LoginEvent.FieldIconClick fieldIconClick = LoginEvent.FieldIconClick.INSTANCE;
                (this.onEvent).invoke(fieldIconClick);
                return Unit.INSTANCE;

            case 1:
                SheetEvents.Dismiss dismiss = SheetEvents.Dismiss.INSTANCE;
                (this.onEvent).invoke(dismiss);
                return Unit.INSTANCE;
            case 2:
                UiEvent.NavigateUp navigateUp = UiEvent.NavigateUp.INSTANCE;
                (this.onEvent).invoke(navigateUp);
                return Unit.INSTANCE;
            // Every mode other than 0, 1 or 2 lands here, so a mode such as 7 still sends the
            // filter-button click instead of failing.
            default:
                UiEvent.OnFilterButtonClick button = UiEvent.OnFilterButtonClick.INSTANCE;
                (this.onEvent).invoke(button);
                return Unit.INSTANCE;

        }
    }
}
