/*
 * Maps a fixed kind code to one screen event object and passes it to the stored callback, so one
 * class serves several click handlers that differ only in the event they emit.
 */
package app.dispatch;

import app.badge.position.BadgePosition;
import app.cart7.CartScreenAction;
import app.events.ScreenEvent;
import app.events2.UiEvent;
import app.search.CatalogIntent;

import a8.l_2;

import N7.p_2;

public final class ActionInvoker implements a8.a_2 {
    public final int kind;
    public final l_2 callback;

    public ActionInvoker(int i, l_2 function1) {
        this.kind = i;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        Object obj;
        switch (this.kind) {
            case 0:
                obj = ScreenEvent.OnFloatingButtonClick.instance;
                break;
            case 1:
                obj = new UiEvent.OnMyDataClick(BadgePosition.Bottom);
                break;
            case 2:
                obj = CatalogIntent.OnNavigationIconClick.INSTANCE;
                break;
            case 3:
                obj = CartScreenAction.OnCheckoutClick.instance;
                break;
            // Any kind other than 0 to 3, negatives included, emits the orders click event.
            default:
                obj = app.screen.contract.ScreenEvent.OrdersClick.instance;
                break;
        }
        // The callback's own return value is ignored, and invoke always answers p_2.a.
        this.callback.invoke(obj);
        return p_2.a;
    }
}
