/*
 * Zero-argument callback that picks one event by classId and sends it through action. 0 sends a
 * vet-cabinet click, 1 the address-details button click, and 2 a call-center close click. 3 sends
 * the cart's change-order click. Any other value sends the auth repeat-code-send action. Every
 * path returns Unit.
 */
package app.orders.ui;

import kotlin.Unit;
import app.ui.state.UiEvent;
import app.address.AddressScreenEvent;
import app.callcenter4.CallCenterEvent;
import app.cart7.CartScreenAction;
import app.auth.state.AuthAction;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TopBarChoiceAction implements Function0 {
    public final Function1 action;
    public final int classId;

    public TopBarChoiceAction(int i, Function1 variant) {
        this.classId = i;
        this.action = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.action.invoke(UiEvent.OnVetCabinetClick.instance);
                return Unit.INSTANCE;
            case 1:
                this.action.invoke(AddressScreenEvent.OnAddressDetailsButtonClick.instance);
                return Unit.INSTANCE;
            case 2:
                this.action.invoke(CallCenterEvent.OnCloseClick.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.action.invoke(CartScreenAction.OnChangeOrderClick.instance);
                return Unit.INSTANCE;
            // classId 4 and any unlisted value end up requesting the code again.
            default:
                this.action.invoke(AuthAction.RepeatCodeSend.instance);
                return Unit.INSTANCE;
        }
    }
}
