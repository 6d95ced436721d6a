/*
 * Turns one incoming value into a screen event, chosen by kind. Kind 0 wraps an Integer period in
 * ScreenEvent.OnCalendarClick and hands it to target as a Function1. Any other kind sends the
 * value as a name through the view model of the target AddRecipientBottomSheet.
 */
package app.dispatch;

import addrecipient.AddRecipientBottomSheet;
import addrecipient.FormEvent;
import app.events.ScreenEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackLambda implements Function1 {

    public final int kind;
    public final Object target;

    public CallbackLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        Object receiver = target;
        switch (kind) {
            case 0: {
                // Unboxing needs an Integer here; a String or null throws before anything is sent.
                int period = ((Integer) value).intValue();
                ScreenEvent.OnCalendarClick calendar = new ScreenEvent.OnCalendarClick(period);
                ((Function1) receiver).invoke(calendar);
                return Unit.INSTANCE;
            }
            default: {
                String name = (String) value;
                AddRecipientBottomSheet.Companion companion = AddRecipientBottomSheet.Companion;
                AddRecipientBottomSheet sheet = (AddRecipientBottomSheet) receiver;
                sheet.getViewModel().send(new FormEvent.NameInput(name));
                return Unit.INSTANCE;
            }
        }
    }
}
