/*
 * Zero-argument action that turns a stored integer kind into one fixed UI event, hands it to the
 * stored callback and returns Unit. Kinds 0 to 3 pick the login, cart, privacy policy and call
 * center events, and every other value falls through to the change-address navigation event.
 */
package actions;

import app.auth.state.AuthAction;

import app.callcenter.event.CallCenterAction;

import app.cart.model.CartEvent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import login.LoginEvent;

import app.webview.PrivacyPolicyEvent;

public final class CategoryAction implements Function0 {
    public final int kind;
    public final Function1 callback;

    public CategoryAction(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // The event objects are shared singleton instances, so repeated clicks send the same
        // object each time.
        switch (kind) {
            case 0:
                LoginEvent.OnPasswordIconClick event = LoginEvent.OnPasswordIconClick.instance;
                callback.invoke(event);
                return Unit.INSTANCE;

            case 1:
                CartEvent.OnShoppingClick event2 = CartEvent.OnShoppingClick.instance;
                callback.invoke(event2);
                return Unit.INSTANCE;

            case 2:
                PrivacyPolicyEvent.Close event3 = PrivacyPolicyEvent.Close.instance;
                callback.invoke(event3);
                return Unit.INSTANCE;

            case 3:
                CallCenterAction.OnCallClick event4 = CallCenterAction.OnCallClick.instance;
                callback.invoke(event4);
                return Unit.INSTANCE;
        }

        // Reached for any kind outside 0 to 3, negatives included; for example, kind 4 and kind -1
        // both send NavigateToChangeAddress.
        AuthAction.NavigateToChangeAddress event5 = AuthAction.NavigateToChangeAddress.instance;
        callback.invoke(event5);
        return Unit.INSTANCE;
    }
}
