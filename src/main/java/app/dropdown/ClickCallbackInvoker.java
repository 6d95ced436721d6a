/*
 * Zero-argument action that passes the captured button state's ChangeStatusType to a Function1
 * callback.
 */
package app.dropdown;

import app.autoorder.state.ChangeStatusButtonState;

import app.autoorder.state.ChangeStatusType;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

public final class ClickCallbackInvoker implements Function0 {
    public final Function1 callback;
    public final ChangeStatusButtonState state;

    public ClickCallbackInvoker(Function1 callback, ChangeStatusButtonState state) {
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // The type is read when invoke runs, not when the invoker is built.
        ChangeStatusType changeStatusType = this.state.type;
        this.callback.invoke(changeStatusType);
        return Unit.INSTANCE;
    }
}
