/*
 * Picks one event by kind and passes it to the stored Function1 on each no-argument invoke,
 * returning Unit. Kinds 0 to 2 read ScreenEvent.OnCalendarBlockClick, AddressListEvent.OnCityClick
 * and CatalogAction.Action from static fields. Any other kind builds a new
 * ScreenEvent.OnBackPressed.
 */
package app.dispatch;

import app.catalog.action.CatalogAction;
import app.solviren.contract.AddressListEvent;
import app.events.ScreenEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SingletonSelectLambda implements Function0 {

    public final int kind;
    public final Function1 callback;

    public SingletonSelectLambda(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                ScreenEvent.OnCalendarBlockClick calendar = ScreenEvent.OnCalendarBlockClick.instance;
                callback.invoke(calendar);
                return Unit.INSTANCE;
            }
            case 1: {
                AddressListEvent.OnCityClick cityClick = AddressListEvent.OnCityClick.INSTANCE;
                callback.invoke(cityClick);
                return Unit.INSTANCE;
            }
            case 2: {
                CatalogAction.Action menuAction = CatalogAction.Action.instance;
                callback.invoke(menuAction);
                return Unit.INSTANCE;
            }
            default: {
                // Built fresh with the int argument 0 on every call, unlike the other branches,
                // which hand over whatever their static field holds.
                ScreenEvent.OnBackPressed backPressed = new ScreenEvent.OnBackPressed(0);
                callback.invoke(backPressed);
                return Unit.INSTANCE;
            }
        }
    }
}
