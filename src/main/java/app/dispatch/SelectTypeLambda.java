/*
 * Sends one fixed event, chosen by kind, to the stored Function1 on each no-argument invoke, and
 * returns Unit. All six events are read from static fields rather than built, and they come from
 * several different event types. Whoever creates this must pair each kind with a callback that
 * accepts the matching type.
 */
package app.dispatch;

import app.address.AddressScreenEvent;
import app.auth.state.AuthAction;
import app.solviren.contract.AddressListEvent;
import app.events.ScreenEvent;
import app.search.CatalogIntent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectTypeLambda implements Function0 {

    /**
     * Kinds 0 and 1 send ScreenEvent events. Kinds 2 and 4 send two different OnCancelClick
     * classes, from AddressScreenEvent and AddressListEvent. Kind 3 sends
     * CatalogIntent.OnSortingButtonClick, and any other value sends AuthAction.FinishLogin.
     */
    public final int kind;
    public final Function1 callback;

    public SelectTypeLambda(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                ScreenEvent.OnTimeIntervalsBlockClick intervals = ScreenEvent.OnTimeIntervalsBlockClick.instance;
                callback.invoke(intervals);
                return Unit.INSTANCE;
            }
            case 1: {
                ScreenEvent.OnKeepAutoOrderClick autoOrderClick = ScreenEvent.OnKeepAutoOrderClick.instance;
                callback.invoke(autoOrderClick);
                return Unit.INSTANCE;
            }
            case 2: {
                AddressScreenEvent.OnCancelClick onCancelClick = AddressScreenEvent.OnCancelClick.instance;
                callback.invoke(onCancelClick);
                return Unit.INSTANCE;
            }
            case 3: {
                CatalogIntent.OnSortingButtonClick sortingButtonClick = CatalogIntent.OnSortingButtonClick.INSTANCE;
                callback.invoke(sortingButtonClick);
                return Unit.INSTANCE;
            }
            case 4: {
                // This OnCancelClick belongs to AddressListEvent, not AddressScreenEvent as in
                // kind 2; the two share a simple name but are separate classes.
                AddressListEvent.OnCancelClick cancelClick = AddressListEvent.OnCancelClick.INSTANCE;
                callback.invoke(cancelClick);
                return Unit.INSTANCE;
            }
            default: {
                AuthAction.FinishLogin finish = AuthAction.FinishLogin.instance;
                callback.invoke(finish);
                return Unit.INSTANCE;
            }
        }
    }
}
