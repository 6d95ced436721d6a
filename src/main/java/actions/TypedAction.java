/*
 * Zero-argument action that sends one fixed event to the stored callback by kind and returns Unit
 * each time. Kind 0 sends the login email icon click, kind 1 the buy-again click, and every other
 * value the go-to-cart click.
 */
package actions;

import app.cart.model.CartEvent;

import app.events2.UiEvent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import login.LoginEvent;

public final class TypedAction implements Function0 {
    public final int kind;
    public final Function1 callback;

    public TypedAction(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LoginEvent.OnEmailIconClick event = LoginEvent.OnEmailIconClick.instance;
                callback.invoke(event);
                return Unit.INSTANCE;

            case 1:
                UiEvent.OnBuyAgainClick event2 = UiEvent.OnBuyAgainClick.instance;
                callback.invoke(event2);
                return Unit.INSTANCE;

            // Any kind other than 0 or 1, negatives included, lands here, so kind 2 and kind 9
            // both send the go-to-cart event.
            default:
                CartEvent.OnGoToCartClick event3 = CartEvent.OnGoToCartClick.instance;
                callback.invoke(event3);
                return Unit.INSTANCE;
        }
    }
}
