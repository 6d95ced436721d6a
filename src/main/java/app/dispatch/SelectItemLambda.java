/*
 * On each no-argument invoke, reads one event object from a static instance field chosen by
 * selector, sends it to the stored Function1 and returns Unit. The six branches use six different
 * event classes, so the callback must accept whichever class its selector yields.
 */
package app.dispatch;

import app.address.AddressScreenEvent;
import app.auth.state.AuthAction;
import app.cart7.CartScreenAction;
import app.events.ScreenEvent;
import app.events2.UiEvent;
import app.screen.contract.ScreenEvent.StoresClick;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectItemLambda implements Function0 {

    /**
     * Values 0 to 4 pick OnPaymentBlockClick, OnGoodsReturnClick, OnSaveButtonClick, OnLaterClick
     * and StoresClick, in that order. Every other value, such as 9 or -1, picks
     * AuthAction.OnHelpClick.
     */
    public final int selector;
    /**
     * Not checked for null; a null callback fails with a NullPointerException at invoke.
     */
    public final Function1 callback;

    public SelectItemLambda(int selector, Function1 callback) {
        this.selector = selector;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                ScreenEvent.OnPaymentBlockClick instance = ScreenEvent.OnPaymentBlockClick.instance;
                callback.invoke(instance);
                return Unit.INSTANCE;
            case 1:
                UiEvent.OnGoodsReturnClick instance1 = UiEvent.OnGoodsReturnClick.instance;
                callback.invoke(instance1);
                return Unit.INSTANCE;
            case 2:
                AddressScreenEvent.OnSaveButtonClick saveButtonClick = AddressScreenEvent.OnSaveButtonClick.instance;
                callback.invoke(saveButtonClick);
                return Unit.INSTANCE;
            case 3:
                CartScreenAction.OnLaterClick onLaterClick = CartScreenAction.OnLaterClick.instance;
                callback.invoke(onLaterClick);
                return Unit.INSTANCE;
            case 4:
                StoresClick stores = StoresClick.instance;
                callback.invoke(stores);
                return Unit.INSTANCE;
            default:
                AuthAction.OnHelpClick auth = AuthAction.OnHelpClick.instance;
                callback.invoke(auth);
                return Unit.INSTANCE;
        }
    }
}
