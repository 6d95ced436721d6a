/*
 * The constructor chooses the behaviour. Built with an ActionCallback, the callback runs that
 * action when it is non-null and then sends the login HelpClick event. Built with a StateHolder,
 * it reads the holder's current LongValue and hands the handler a new LongValue with the same
 * number.
 */
package app.callback;

import action.ActionCallback;

import app.login5.LoginEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import runtime.StateHolder;

import values.LongValue;

public final class ModeCallback implements Function0 {

    public final int mode;
    /**
     * Holds an ActionCallback when mode is 0 and a StateHolder when mode is 1. invoke casts it by
     * mode, so the two must stay paired.
     */
    public final Object target;
    public final Function1 onEvent;

    public ModeCallback(ActionCallback callback, Function1 function) {
        this.mode = 0;
        this.target = callback;
        this.onEvent = function;
    }

    public ModeCallback(StateHolder state, Function1 function) {
        this.mode = 1;
        this.onEvent = function;
        this.target = state;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ActionCallback callback = (ActionCallback) this.target;
                if (callback != null) {
                    callback.run();
                }
                LoginEvent.HelpClick helpClick = LoginEvent.HelpClick.INSTANCE;
                (this.onEvent).invoke(helpClick);
                return Unit.INSTANCE;
            // The cast fails with ClassCastException if the holder's value is not a LongValue.
            default:
                // Passes on a copy of the state's current value.
                long longValue = ((LongValue) (((StateHolder) this.target)).getValue()).value;
                LongValue longValue2 = new LongValue(longValue);
                (this.onEvent).invoke(longValue2);
                return Unit.INSTANCE;

        }
    }
}
