/*
 * Turns a one-argument action into a no-argument callback: each invoke sends one fixed event,
 * chosen by the selector, to the stored action and returns Unit.
 */
package app.bottomsheet;

import app.cart7.CartScreenAction;
import app.city.CityAction;
import app.debug.DebugPanelAction;
import app.events.ScreenEvent;
import app.productdetail.state.ProductEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Shared no-argument callback: the selector picks which event is sent to the action.
 */
public final class ThunkInvoker implements Function0 {
    /**
     * 0 sends the dismiss-bottom-sheet request, 1 save-changes with true, 2 share-environment, 3
     * city click and 4 cart close; any other value sends the variant vendor code click.
     */
    public final int selector;
    /**
     * Receives the event; its return value is ignored, because invoke always returns
     * Unit.INSTANCE.
     */
    public final Function1 action;

    public ThunkInvoker(int selector, Function1 action) {
        this.selector = selector;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: {
                action.invoke(ScreenEvent.OnDismissBottomSheetRequest.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                // This is the only case that builds a new event object on each call; the other
                // cases pass shared INSTANCE values.
                action.invoke(new ScreenEvent.OnSaveChanges(true));
                return Unit.INSTANCE;
            }
            case 2: {
                action.invoke(DebugPanelAction.ShareEnvironmentClick.INSTANCE);
                return Unit.INSTANCE;
            }
            case 3: {
                action.invoke(CityAction.OnCityClick.INSTANCE);
                return Unit.INSTANCE;
            }
            case 4: {
                action.invoke(CartScreenAction.OnCloseClick.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                action.invoke(ProductEvent.OnVariantVendorCodeClick.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
