/*
 * Invokes a stored callback in one of two ways, fixed by the constructor used. One passes a string
 * to a nullable callback; the other first runs an optional S1_2 and then sends GetCodeClick.
 */
package app.ui.notification;

import K0.S1_2;

import app.auth.AuthEvent;

public final class CallbackInvoker implements a8.a_2 {
    public final int variant;
    public final a8.l_2 callback;
    public final Object argument;

    /**
     * Assigning TextCallback to an a8.l_2 field compiles only because TextCallback is of that
     * type.
     */
    public CallbackInvoker(TextCallback callback, String str) {
        this.variant = 0;
        this.callback = callback;
        this.argument = str;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                a8.l_2 function1 = this.callback;
                // A null callback makes this variant do nothing at all.
                if (function1 != null) {
                    function1.invoke((String) this.argument);
                }
                return N7.p_2.a;
            default:
                S1_2 actionCallback = (S1_2) this.argument;
                if (actionCallback != null) {
                    actionCallback.b();
                }
                // Only the S1_2 is null-checked here; the callback is invoked unconditionally,
                // after b() has run.
                this.callback.invoke(AuthEvent.GetCodeClick.INSTANCE);
                return N7.p_2.a;
        }
    }

    public CallbackInvoker(S1_2 actionCallback, a8.l_2 callback) {
        this.variant = 1;
        this.argument = actionCallback;
        this.callback = callback;
    }
}
