/*
 * Sends one fixed event to the stored one-argument callback, with kind choosing the event: a login
 * close click, a sheet close, a cart retry, or a search refresh. Each branch returns Unit, and the
 * callback's result is discarded.
 */
package ui.login;

import app.cart10.CartAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.login4.LoginAction;

import search.UiEvent;

import app.select.sheet.SheetEvent;

public final class EventThunk implements Function0 {

    public final int kind;
    public final Function1 callback;

    public EventThunk(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Builds a new close click with false on every call; the other three events are
                // shared singleton instances.
                LoginAction.CloseClick closeClick = new LoginAction.CloseClick(false);
                this.callback.invoke(closeClick);
                return Unit.INSTANCE;
            case 1:
                SheetEvent.OnCloseClick onCloseClick = SheetEvent.OnCloseClick.INSTANCE;
                this.callback.invoke(onCloseClick);
                return Unit.INSTANCE;
            case 2:
                CartAction.OnRetryLoadingClick onRetryLoadingClick = CartAction.OnRetryLoadingClick.INSTANCE;
                this.callback.invoke(onRetryLoadingClick);
                return Unit.INSTANCE;
            // Any kind other than 0 to 2 sends the refresh event, so an out-of-range kind still
            // fires an event.
            default:
                UiEvent.OnRefreshClick onRefreshClick = UiEvent.OnRefreshClick.INSTANCE;
                this.callback.invoke(onRefreshClick);
                return Unit.INSTANCE;
        }
    }
}
